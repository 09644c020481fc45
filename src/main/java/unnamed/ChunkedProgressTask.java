/*
 * Splits a total into fixed-size steps and reports each step to BaseActivity.applyProgressStep on
 * the UI thread. The activity's progress flag is set before the work starts and cleared when the
 * task ends. Each step keeps the sign of the step size, and the last step is cut to what remains.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2910072.BaseActivity;

/**
 * 分段推进进度的任务
 *
 */
public final class ChunkedProgressTask extends AsyncTask {
	public ChunkedProgressTask(BaseActivity owner) {
		this.activity = owner;
	}
	
	@Override
	protected final Object doInBackground(final Object[] params) {
		Integer[] progressParams = (Integer[])params;
		int leftCount = progressParams[0];
		int middleCount = 0;
		
		// Number of steps, rounded up: total 10 with step -3 gives 3, plus 1 for the remainder, so
		// 4. A step of 0 makes this division throw ArithmeticException.
		middleCount = leftCount/Math.abs(progressParams[1]);
		if (leftCount % Math.abs(progressParams[1]) != 0)
			middleCount++;
		
		for (int i = 0; i < middleCount; i++) {
			this.publishProgress(new Integer[]{progressParams[0], progressParams[1], i + 1});
		}
		return null;
	}
	
    @Override
    protected final void onPostExecute(final Object result) {
    	Void voidResult = (Void)result;
    	BaseActivity.setProgressRunning(this.activity, false);
    	
        super.onPostExecute(voidResult);
    }
	
    @Override
    protected final void onPreExecute() {
    	
    	BaseActivity.setProgressRunning(this.activity, true);
    	Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    	 
        super.onPreExecute();
    }
    
    
	@Override
	protected final void onProgressUpdate(final Object[] values) {

		Integer[] progressParams = (Integer[])values;
		int leftCount = 0;
		
		// Amount left after this step: for total 10, step -3 and update 4 it is 10 - 12 = -2, so
		// the last step shows -(3 - 2) = -1.
		leftCount = progressParams[0] - Math.abs(progressParams[1]) * progressParams[2];
		
		int showProgress = 0;
		if (progressParams[1] < 0) {
			if (leftCount > 0)
				showProgress = progressParams[1];
			else
				showProgress = -(Math.abs(progressParams[1]) - Math.abs(leftCount));
		} else {
			if (leftCount > 0)
				showProgress = progressParams[1];
			else
				showProgress = Math.abs(progressParams[1]) - Math.abs(leftCount);
		}
		BaseActivity.applyProgressStep(this.activity, showProgress);
	}

	
	private BaseActivity activity;
}
