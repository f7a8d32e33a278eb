package callback;

/**
 * Receives completion, results, progress and errors of a task.
 *
 * @param <T> The type of result if successful.
 */
public interface Callback<T> {
    void onComplete();

    void onSuccess(T result);

    void onProgress(Progress progress);

    /**
     * Errors arrive as a Throwable, so any exception type can be reported here.
     */
    void onError(Throwable throwable);
}
