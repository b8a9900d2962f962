/*
 * Worker that loads version info when none is cached, clears the cancel and pause flags, posts the
 * download notification and runs startDownload.
 */
package com.example.mtw.upgrade;

class DownloadThread extends Thread
{
    final ApkUpdater updater;

    DownloadThread(ApkUpdater ApkUpdater)
    {
        updater = ApkUpdater;
    }

    public void run()
    {
        // Continues only if the info is already loaded or isNewVersion returns 0.
        if ((updater.versionInfo == null) && (updater.isNewVersion() != 0))
            return;
        updater.cancelled = false;
        updater.paused = false;

        updater.createNotification(0);
        updater.startDownload();
    }
}
