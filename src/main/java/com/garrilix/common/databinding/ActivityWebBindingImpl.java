/*
 * Implements the web screen binding by recording in a bit mask which inputs changed and applying
 * only those to the views. Each setter stores its value, sets its bit and asks for a rebind.
 * executeBindings later takes and clears the mask under the object's lock, then updates the
 * spacer, the error text and the error page's visibility. invalidateAll sets a bit that both
 * update blocks test, so the constructor's call makes the first pass apply both variables. Taps on
 * the error page go to the screen's retry.
 */
package com.garrilix.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.BR;
import com.garrilix.common.R;
import com.garrilix.common.network.RetryListener;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, which
     * is why the array has 7 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 1);
        sViewsWithIds.put(R.id.include_title_bar, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.rootContainer, 6);
    }

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * The error page's click listener casts the view's context to RetryListener, so a context that
     * does not implement it throws on the first tap.
     */
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (View) bindings[1]
            , LayoutWebTitleBarBinding.bind((View) bindings[2])
            , (android.widget.ProgressBar) bindings[5]
            , LayoutWebErrorBinding.bind((View) bindings[6])
            , (com.garrilix.common.webview.JLWebView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // android:onClick="@{() -> ((RetryListener) context).retry()}"
        rootContainer.getRoot().setOnClickListener(v -> ((RetryListener) v.getContext()).retry());
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both variables even while
        // they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because each update block
                // tests it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not taken.
        if (BR.isTranslucent == variableId) {
            setIsTranslucent((Boolean) variable);
        } else if (BR.errorText == variableId) {
            setErrorText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsTranslucent(@Nullable Boolean IsTranslucent) {
        this.mIsTranslucent = IsTranslucent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTranslucent);
        // Schedules executeBindings instead of touching the views now, so several setters called
        // before the next frame share one pass.
        super.requestRebind();
    }

    public void setErrorText(@Nullable String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock, so a setter running meanwhile sets its bit
        // for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the translucency bit or the full refresh. Example: after only setErrorText the
        // mask is 0x2, so this block is skipped and only the next one runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so the spacer stays visible until translucency is
            // set to true.
            flTranslucent.setVisibility(ViewDataBinding.safeUnbox(mIsTranslucent) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            rootContainer.tvError.setText(mErrorText);
            // Null and empty both hide the error page; the text is set first so it is already
            // correct when the page appears.
            rootContainer.getRoot().setVisibility(TextUtils.isEmpty(mErrorText) ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
