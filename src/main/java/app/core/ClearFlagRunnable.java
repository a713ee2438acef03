/*
 * Sets the shared FlagHolder's flag back to false when run, so every holder of the same instance
 * sees it cleared.
 */
package app.core;

public class ClearFlagRunnable implements Runnable{
    public final FlagHolder flagHolder;

    public ClearFlagRunnable(FlagHolder flagHolder) {
        this.flagHolder = flagHolder;
    }

    @Override
    public void run() {
        flagHolder.flag = false;
    }
}
