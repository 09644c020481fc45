/*
 * Chrome client for the inner web view that answers page file-upload requests by starting a system
 * chooser for openable content with request code 1. It stores the page's callback in
 * webView.mUploadMessage so the result handling can reach it. It also replaces JavaScript alerts
 * with a native dialog on the application's current activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.MyWebChromeClient;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.InnerWebView;

public final class WebChromeFileChooser extends MyWebChromeClient 
{
	private InnerWebView webView;
	
	public WebChromeFileChooser(InnerWebView view, WebChromeClient client)
	{
		super(client);
		
		webView = view;
	}

		// Lets the page pick an image to upload
		@Override
		@TargetApi(Build.VERSION_CODES.ECLAIR_MR1) 
		public  void openFileChooser(ValueCallback uploadMsg, 
		String acceptType, String capture) 
		{ 
		  // Unlike the one-argument form, the two- and three-argument forms replace any pending
		  // callback without checking it.
		  webView.mUploadMessage = uploadMsg; 
		  Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
		  i.addCategory(Intent.CATEGORY_OPENABLE); 
		  // The two- and three-argument forms limit the chooser to images.
		  i.setType("image/*"); 
		  webView.context.startActivityForResult( 
		    Intent.createChooser(i, webView.context.getString(R.string.webchrome_file_chooser)), 
		                            1);  
		} 
			
		@Override
		@TargetApi(Build.VERSION_CODES.ECLAIR_MR1) 
		public  void openFileChooser(ValueCallback uploadMsg, 
		          String acceptType) 
		{ 
		  webView.mUploadMessage = uploadMsg; 
		  Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
		  i.addCategory(Intent.CATEGORY_OPENABLE); 
		  i.setType("image/*"); 
		  webView.context.startActivityForResult( 
		    Intent.createChooser(i, webView.context.getString(R.string.webchrome_file_chooser)),  
		                            1); 
		} 
		
		// Only starts a chooser when no upload is pending
		@Override
		public void openFileChooser(ValueCallback uploadMsg) 
		{ 
              // When a callback is still pending, the new callback is dropped and the earlier one
              // is kept.
              if (webView.mUploadMessage != null) return; 
              else
            	  webView.mUploadMessage = uploadMsg; 
               Intent i = new Intent(Intent.ACTION_GET_CONTENT); 
               i.addCategory(Intent.CATEGORY_OPENABLE); 
               // This form allows any file type.
               i.setType("*/*"); 
               webView.context.startActivityForResult( 
                 Intent.createChooser(i,webView.context.getString(R.string.webview_file_chooser)), 
                                         1); 
		} 
		
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result)
		{
			  // The dialog is built on the application's current activity rather than the web
			  // view's context.
			  AlertDialog.Builder builder =
				  new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.dialog_alert_title).setMessage(message).setNegativeButton(R.string.close, new JsAlertOkListener(this));
			  builder.setCancelable(true);
			  builder.create();
			  builder.show();
			  // The JS result is cancelled at once, so the page goes on without waiting for the
			  // dialog to close; returning true tells the web view the alert was handled here.
			  result.cancel();
			  return true;
		} 
}
