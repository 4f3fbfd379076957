package com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background loader of the start-up advert pictures. Nothing in the app hands it a picture to
 * load, so a start just ends it; the home screen stops it on exit while it runs.
 */
public class LoadAdverImageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
