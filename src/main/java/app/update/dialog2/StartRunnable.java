/*
 * Runnable that, when run, passes the shared runnable's manager, activity, update info and code to
 * UpdateDialogManager.startAfterUpdate.
 */
package app.update.dialog2;

public class StartRunnable implements Runnable {
    public final UpdateDialogRunnable dialogRunnable;

    public StartRunnable(UpdateDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public void run() {
        UpdateDialogManager.startAfterUpdate(dialogRunnable.manager, dialogRunnable.activity, dialogRunnable.updateInfo, dialogRunnable.code);
    }
}
