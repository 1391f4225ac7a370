// Stand-in for the Kuaishou content SDK's page callbacks (com.kwad.sdk.api.KsContentPage); each episode
// of a tube drama is one ContentItem.
package com.kwad.sdk.api;

public interface KsContentPage {
    class ContentItem {
        public String id;
        public int position;
        public int materialType;

        @Override
        public String toString() {
            return "ContentItem{id=" + id + ", position=" + position + ", materialType=" + materialType + "}";
        }
    }

    interface PageListener {
        default void onPageEnter(ContentItem item) {
        }

        default void onPageResume(ContentItem item) {
        }

        default void onPagePause(ContentItem item) {
        }

        default void onPageLeave(ContentItem item) {
        }
    }

    interface VideoListener {
        default void onVideoPlayStart(ContentItem item) {
        }

        default void onVideoPlayPaused(ContentItem item) {
        }

        default void onVideoPlayResume(ContentItem item) {
        }

        default void onVideoPlayCompleted(ContentItem item) {
        }

        default void onVideoPlayError(ContentItem item, int what, int extra) {
        }
    }
}
