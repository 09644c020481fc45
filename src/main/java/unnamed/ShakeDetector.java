/*
 * Turns accelerometer readings into shake loads for a CShakeView. start registers for UI-rate
 * updates or posts an error dialog. Each reading is measured in g, and a strong one starts the
 * view's animation and a load thread. stop unregisters.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client2910072.view.CShakeView;

/**
 * Watches the accelerometer: a shake (over 2.5 g) rocks the picture and loads an item, at most
 * one load at a time; without an accelerometer it says shaking cannot start.
 */
public final class ShakeDetector implements SensorEventListener {
    private final CShakeView view;
    private final SensorManager sensors;

    public ShakeDetector(CShakeView view) {
        this.view = view;
        this.sensors = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A missing accelerometer and a failed registration both post the error dialog on the
        // view's UI handler.
        if (accelerometer == null || !sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)) {
            CShakeView.getUiHandler(view).post(new ShakeErrorDialogTask(view));
        }
    }

    public void stop() {
        sensors.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Magnitude of the acceleration vector in Earth gravities; a phone lying still, e.g. (0,
        // 0, 9.81), reads about 1.0.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        // The loading flag is set before the thread starts, so later readings start nothing while
        // it stays set.
        if (g > 2.5 && !CShakeView.isLoading(view)) {
            CShakeView.setLoading(view, true);
            new CShakeViewStarter(view).start();
            new Thread(new ShakeLoadTask(view)).start();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
