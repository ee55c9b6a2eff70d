package app.task;

/**
 * A unit of background work; an executor runs it as a {@link Runnable}.
 */
public abstract class Task implements Runnable {

    public abstract void doWork();

    @Override
    public void run() {
        doWork();
    }
}
