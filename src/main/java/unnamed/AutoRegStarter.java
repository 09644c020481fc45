/*
 * Launches a new AutoRegisterTask on the startup's activity on each run, since an AsyncTask
 * instance can execute only once.
 */
package unnamed;

/**
 * Starts the automatic registration.
 */
final class AutoRegStarter implements Runnable {
    private StartupRunnable startup;

    AutoRegStarter(StartupRunnable startup) {
        this.startup = startup;
    }

    @Override
    public final void run() {
        new AutoRegisterTask(startup.activity).execute();
    }
}
