/*
 * Callback that receives a named event with its parameters passed as one string.
 */
package unnamed;

public interface EventCallback {

    void onEvent(String eventName, String params);

}
