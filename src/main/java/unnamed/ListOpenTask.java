/*
 * Loads the list behind an action in the background while a loading dialog shows, then either
 * opens a screen that holds the list or builds a list view inside a given container. The
 * constructor shows the dialog at once, so the task must be created on the UI thread.
 * doInBackground stores the NetUtil.loadList answer in the result field; onPostExecute reads that
 * field, picks an outcome from mode and the action's displayType, and closes the dialog last on
 * every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.component.LayoutRelative;
import cn.zhui.client2910072.view.CListFullView;
import cn.zhui.client2910072.view.CListGMapView;
import cn.zhui.client2910072.view.CListGalleryView;
import cn.zhui.client2910072.view.CListGridImgTxtView;
import cn.zhui.client2910072.view.CListGridView;
import cn.zhui.client2910072.view.CListMapView;
import cn.zhui.client2910072.view.CListView;
import cn.zhui.client2910072.view.CShakeView;

public final class ListOpenTask extends AsyncTask {
	/**
	 * Set by loadList; stays null when loading throws, which onPostExecute treats as a load error.
	 */
	private FavListResult result;
    private Context context;
    private ActionItem item;
    /**
     * Zero or more opens a screen (0 a plain start, 1 a start for result); below zero embeds a
     * view in container.
     */
    private int mode;
    private InnerItem innerItem;
    /**
     * container and layoutParams are only used when mode is below zero.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private Intent intent;
    private String url;
    
    @Override
    protected final Object doInBackground(Object... params) {
    	return loadList();
    }
    
    @Override
    protected final void onPostExecute(Object loaded) {
    	// loaded is the value loadList returned, which is the result field itself; the checks
    	// below read the field.
    	FavListResult result = (FavListResult)loaded;
    	
        if (this.result != null) {
            // A successful answer with no items and no articles falls through to the message
            // branch, showing the status message.
            if(this.result.status.success && ((this.result.items.size() > 0) || (this.result.articles.size() > 0))) {
                if (mode >= 0) {
                	String t = context.getString(R.string.map_enabled);
                	
            		// The map screen needs map_enabled to read "1", displayType 10 and edition
            		// "2"; for example displayType 10 with edition "1" opens BaseActivity instead.
            		if(t.equals("1") && item.displayType == 10) {
            			t = context.getString(R.string.edition);
            			
            			if(t.equals("2")) {
            				intent = new Intent(context, CListGMapView.class);
            			} else {
            				intent = new Intent(context, BaseActivity.class);
            			}
            			
            		} else {
            			intent = new Intent(context, BaseActivity.class);
            		}

                    // The action's own fields are sent beside the whole action, so the opened
                    // screen can read either.
                    intent.putExtra("ListInfo", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    
                    // Without keepHistory the opened screen is not kept in the back stack once the
                    // user leaves it.
                    if(!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if(mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Embedded views are chosen by displayType; every branch casts context to
                    // BaseActivity, so the context must be one.
                    switch(item.displayType) {
						case 1:
                            CListGridView gridView = new CListGridView(context);
                            gridView.setLayoutParams(layoutParams);
                            gridView.bind((BaseActivity)context, item, this.result);
                            container.addView(gridView);
                            
                            break;
						case 2:
                            CListGalleryView galleryView = new CListGalleryView(context);
                            galleryView.setLayoutParams(layoutParams);
                            galleryView.bind((BaseActivity)context, item, this.result);
                            container.addView(galleryView);
                            
                            break;
						case 3:
                            CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(context);
                            gridImgTxtView.setLayoutParams(layoutParams);
                            gridImgTxtView.bind((BaseActivity)context, item, this.result);
                            container.addView(gridImgTxtView);
                            
                            break;
						case 4:
                            CListFullView fullView = new CListFullView(context);
                            fullView.setLayoutParams(layoutParams);
                            fullView.bind((BaseActivity)context, item, this.result);
                            container.addView(fullView);
                            
                            break;
						// Types 5 and 6 build the same plain CListView as the default branch.
						case 5:
	                    	CListView type5ListView = new CListView(context);
	                        type5ListView.setLayoutParams(layoutParams);
	                        type5ListView.bind((BaseActivity)context, item, this.result);
	                        container.addView(type5ListView);
	                        
	                        break;
						case 6:
	                    	CListView type6ListView = new CListView(context);
	                        type6ListView.setLayoutParams(layoutParams);
	                        type6ListView.bind((BaseActivity)context, item, this.result);
	                        container.addView(type6ListView);
	                        
	                        break;
						// Type 10 repeats the map checks; with map_enabled "1" and edition "2" it
						// starts the map screen even in embed mode, without the no-history flag,
						// and adds nothing to container.
						case 10:
	            			String t = context.getString(R.string.map_enabled);
                        	
                    		if(t.equals("1")) {
                    			t = context.getString(R.string.edition);
                    			
                    			if(t.equals("2")) {
                    				Intent mapIntent = new Intent(context, CListGMapView.class);

                                    mapIntent.putExtra("ListInfo", this.result);
                                    mapIntent.putExtra("ActionItem", item);
                                    mapIntent.putExtra("ZID", item.zid);
                                    mapIntent.putExtra("ActionID", item.actionId);
                                    mapIntent.putExtra("SourceID", item.sourceId);
                                    mapIntent.putExtra("ActionParam", item.actionParam);
                                    mapIntent.putExtra("InnerItem", innerItem);
                                    
                                    context.startActivity(mapIntent);
                    			} else {
                    		    	// The embedded map view is bound to the list alone, without
                    		    	// the action.
                    		    	CListMapView listMapView = new CListMapView(context);
                    		    	listMapView.setLayoutParams(layoutParams);
                    		    	listMapView.bind((BaseActivity)context, this.result);
                    		    	container.addView(listMapView);
                    			}
                        		
                    		} else {
                    			// With the map disabled, type 10 falls back to the plain list
                    			// view.
                    			CListView fallbackListView = new CListView(context);
                    	        fallbackListView.setLayoutParams(layoutParams);
                    	        fallbackListView.bind((BaseActivity)context, item, this.result);
                    	        container.addView(fallbackListView);
                    		}
                			
	                        break;
						// These four types embed a shake view bound only to the action; the loaded
						// list is not passed to it.
						case 11:
						case 12:
						case 18:
						case 19:
	        		        CShakeView shakeView = new CShakeView(context);
	        		        shakeView.setLayoutParams(layoutParams);
	        		        shakeView.bind((BaseActivity)context, item);
	        		        container.addView(shakeView);
			                
	        		        break;
						default:
			            	CListView listView = new CListView(context);
			                listView.setLayoutParams(layoutParams);
			                listView.bind((BaseActivity)context, item, this.result);
			                container.addView(listView);
			                
			                break;
                    }
                }
            } else {
                // The server's own message and status are shown when the answer failed or came
                // back empty.
                ActionHelper.showMessage((Activity)context, this.result.status.message, this.result.status);
            }
        } else {
            // A null result means loading threw, so a generic load-error text is shown instead.
            ActionHelper.showMessage((Activity)context, context.getString(R.string.CMSG_LOAD_WEBPAGE_ERROR), null);
        }
        
        // Dismissing after all branches closes the dialog whichever outcome ran.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
    
    /**
     * u is passed straight to NetUtil.loadList; p and parent only matter when m is below zero.
     */
    public ListOpenTask(Context c, ActionItem action, String u, int m, InnerItem inner, LayoutRelative parent, RelativeLayout.LayoutParams p) {
    	context = c;
    	item = action;
    	mode = m;
    	innerItem = inner;
    	container = parent;
    	layoutParams = p;
    	url = u;
    	
        progressDialog = LoadingDialog.create(context);
    	progressDialog.show();
    }
    
    private FavListResult loadList() {
    	// Any exception is printed and swallowed, leaving result as it was, null for a fresh task.
    	try{
    		result = NetUtil.loadList(context, item, url, 1, 0, false);
    	} catch(Exception e) {
    		e.printStackTrace();
    	}

    	return result;
    }
}
