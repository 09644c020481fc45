/*
 * Builds a form inside a scroll view from an ApiFormList and sends it. bind either shows a given
 * form at once or loads one on a thread. Either way, onLoadSuccess clears the previous fields and
 * rebuilds on the UI thread, and the static builders addEntryView, addPanel and finishLayout add
 * views into container. Entries register FormField pairs, paramList holds extra key-value pairs,
 * and the photo and file entries keep their key, their views and the chosen Uri in fields.
 * handleItemClick turns all of these into a query and file parts, submits them on a worker thread
 * and shows the answer through showResult.
 */
package cn.zhui.client2910072.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.R;
import unnamed.ActionCardView;
import unnamed.ActionCheckView;
import unnamed.ActionEntry;
import unnamed.ActionHelper;
import unnamed.ActionImageClickListener;
import unnamed.ActionInputView;
import unnamed.ActionItem;
import unnamed.ActionLoader;
import unnamed.ActionPanelLoader;
import unnamed.ActionParams;
import unnamed.ActionSelectCallback;
import unnamed.ActivityResultHandler;
import unnamed.ApiFormList;
import unnamed.CameraCaptureClickListener;
import unnamed.CharCountTextWatcher;
import unnamed.CheckChangeListener;
import unnamed.ChoiceClickListener;
import unnamed.ClearFileClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.ContentResult;
import unnamed.FilePart;
import unnamed.FilePickClickListener;
import unnamed.FirstActionClickListener;
import unnamed.FormField;
import unnamed.FormStateSaver;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.NetUtil;
import unnamed.NoopEditorListener;
import unnamed.PreviewHolder;
import unnamed.SpinnerHolder;
import unnamed.SpinnerItemSelectedListener;
import unnamed.SpinnerOption;
import unnamed.ThumbnailClickListener;

/**
 * The server-driven form: its entries (inputs, check boxes, choices, a photo, a file) and its
 * action buttons, which send the form.
 */
public class ActionView extends ScrollView {
    /**
     * Bound to the looper of the thread that constructs the view; worker threads post their
     * results through it.
     */
    public Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem actionItem;
    private ApiFormList apiForm;
    private int shareType;
    private LinearLayout container;
    private LoadingDialog loadingDialog;
    private ActionLoader loadRunnable;
    /**
     * Extra key-value pairs sent after the form fields; cleared along with them on each rebuild.
     */
    private ArrayList paramList = new ArrayList();
    /**
     * One FormField for each input or spinner entry, in the order they were added; submit reads
     * them in that order.
     */
    private ArrayList formFields = new ArrayList();
    /**
     * The spinner added most recently, used to link the next spinner to it; reset before each
     * rebuild.
     */
    private SpinnerHolder lastSpinner;
    /**
     * Plain flags: isBusy returns the value that setReady writes, and hasDeferredResult returns
     * the value that setPending writes.
     */
    private boolean ready;
    private boolean pending;
    private int requestCode;
    private int resultCode;
    private Intent resultIntent;
    private Uri photoUri;
    private Uri fileUri;
    /**
     * Keys under which the photo and the file are sent; a later photo or file entry overwrites the
     * key set before it.
     */
    private String photoKey;
    private String fileKey;
    private PreviewHolder preview;
    private View cameraButton;
    private LinearLayout photoBox;
    private ImageView photoImage;

    public ActionView(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows form, or loads it when it is null. */
    public void bind(BaseActivity activity, ActionItem actionItem, ApiFormList form, int shareType) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.shareType = shareType;
        loadingDialog = LoadingDialog.create(activity);
        loadRunnable = new ActionLoader(this);
        // Replaces the activity's result and save-state listeners, so only the last form bound
        // receives them.
        activity.activityResultListener = new ActivityResultHandler(this);
        activity.saveStateListener = new FormStateSaver(this);
        if (form != null) {
            apiForm = form;
            // A given form is built straight away through the same path as a loaded one.
            onLoadSuccess(this);
        } else {
            loadingDialog.show();
            // The dialog stays up while ActionLoader fetches the form on its own thread.
            new Thread(loadRunnable).start();
        }
    }

    /** Offers a failed or answered result's actions, a reload unless hidden, and exit. */
    public void showResult(ContentResult result) {
        // Example: two actions with reload shown give four rows (the two titles, retry, then
        // exit); with hideReload set, exit is the third row.
        ArrayList names = new ArrayList();
        for (int i = 0; i < result.actionItems.size(); i++) {
            names.add(((ActionItem) result.actionItems.get(i)).title);
        }
        if (!result.hideReload) {
            names.add(activity.getString(R.string.retry));
        }
        names.add(activity.getString(R.string.exit));
        CharSequence[] options = (CharSequence[]) names.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(options, new ChoiceClickListener(this, result, options)).show();
    }

    /** Shows a taken photo (request 1) or a chosen file (request 3). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // The camera photo is read from a fixed path in the app's external files folder, named
            // camera.jpg.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                    + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
            photoUri = Uri.fromFile(file);
            photoImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            photoBox.setVisibility(VISIBLE);
            // Once a photo is taken, the preview with its clear button replaces the camera button.
            cameraButton.setVisibility(GONE);
        } else if (requestCode == 3 && data != null) {
            // The last path segment of the chosen Uri is shown as the name; decodeFile returns
            // null when the path is not a readable image, and the preview then shows no bitmap.
            fileUri = data.getData();
            preview.name.setText(fileUri.getLastPathSegment());
            preview.image.setImageBitmap(BitmapFactory.decodeFile(fileUri.getPath()));
            preview.container.setVisibility(VISIBLE);
        }
    }

    /** Adds the view of entry to container. */
    public static void addEntryView(ActionView view, LinearLayout container, ActionEntry entry, int index) {
        Context ctx = view.activity;
        // Inputs show their title inside the input view, so the separate title is left out for
        // them.
        if (entry.title.length() > 0 && entry.type != ActionEntry.TYPE_INPUT) {
            TextView title = new TextView(ctx);
            title.setText(entry.title);
            container.addView(title);
        }
        // A non-empty sourceId adds a 64 dp thumbnail above the field, and tapping it goes to
        // ThumbnailClickListener.
        if (entry.sourceId.length() > 0) {
            ImageView image = new ImageView(ctx);
            int size = unnamed.DensityUtil.dipToPx(ctx, 64);
            view.activity.imageLoader.loadImage(ctx, NetUtil.getImageUrl(ctx, entry.sourceId, size, size), image,
                    view.activity.defaultImage, size, size, null, 0);
            image.setOnClickListener(new ThumbnailClickListener(view, entry));
            container.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        switch (entry.type) {
            case ActionEntry.TYPE_INPUT:
                ActionInputView input = new ActionInputView(view, ctx);
                input.title.setText(entry.title);
                input.input.setText(entry.value);
                input.input.setOnEditorActionListener(new NoopEditorListener(view));
                input.input.addTextChangedListener(new CharCountTextWatcher(view, input));
                input.button.setVisibility(GONE);
                // Only input and spinner entries get a FormField, so only they are read back at
                // submit.
                view.formFields.add(new FormField(input.input, new ActionParams(view, entry.key, entry.value)));
                container.addView(input);
                break;
            case ActionEntry.TYPE_CHECK:
                // Each option gets its own check box carrying its SpinnerOption as a tag; no
                // FormField is added for these here.
                for (int i = 0; i < entry.options.size(); i++) {
                    SpinnerOption option = (SpinnerOption) entry.options.get(i);
                    ActionCheckView check = new ActionCheckView(view, ctx);
                    check.checkBox.setText(option.display);
                    check.checkBox.setTag(option);
                    check.checkBox.setOnCheckedChangeListener(new CheckChangeListener(view, entry));
                    container.addView(check);
                }
                break;
            case ActionEntry.TYPE_SPINNER:
                Spinner spinner = new Spinner(ctx);
                // Copies the options so the holder keeps its own list, which submit indexes by the
                // selected position.
                ArrayList options = new ArrayList(entry.options);
                String[] labels = new String[options.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = ((SpinnerOption) options.get(i)).display;
                }
                ArrayAdapter adapter = new ArrayAdapter(ctx, R.layout.spinner_item, labels);
                adapter.setDropDownViewResource(R.layout.spinner_item);
                spinner.setAdapter(adapter);
                SpinnerHolder holder = new SpinnerHolder(entry, spinner, options);
                spinner.setTag(holder);
                // A new spinner is linked to the one before it only when that earlier entry has a
                // catalogId; for spinners A (with catalogId) then B, B gets a listener holding
                // both A and B.
                if (view.lastSpinner != null && view.lastSpinner.item.catalogId.length() > 0) {
                    spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(view, view.lastSpinner, holder));
                }
                // Becomes the earlier spinner for the next spinner entry of this build.
                view.lastSpinner = holder;
                // At submit time the value comes from the selected option, not from the value
                // given in this pair.
                view.formFields.add(new FormField(spinner, new ActionParams(view, entry.key, "")));
                container.addView(spinner);
                break;
            case ActionEntry.TYPE_PHOTO:
                // Each photo entry reassigns photoKey and the photo views, so the last such entry
                // is the one shown and sent.
                view.photoKey = entry.key;
                Button camera = new Button(ctx);
                camera.setText(R.string.form_take_photo);
                camera.setOnClickListener(new CameraCaptureClickListener(view));
                view.cameraButton = camera;
                container.addView(camera);
                view.photoBox = new LinearLayout(ctx);
                // Hidden until onActivityResult shows a photo that was taken.
                view.photoBox.setVisibility(GONE);
                view.photoImage = new ImageView(ctx);
                int height = unnamed.DensityUtil.dipToPx(ctx, 96);
                view.photoBox.addView(view.photoImage, new LinearLayout.LayoutParams(height, height));
                Button clear = new Button(ctx);
                clear.setText(R.string.form_clear);
                clear.setOnClickListener(new ClearPhotoClickListener(view));
                view.photoBox.addView(clear);
                container.addView(view.photoBox);
                break;
            case ActionEntry.TYPE_FILE:
                view.fileKey = entry.key;
                Button pick = new Button(ctx);
                pick.setText(R.string.form_pick_file);
                pick.setOnClickListener(new FilePickClickListener(view));
                container.addView(pick);
                view.preview = new PreviewHolder(ctx);
                // Hidden until a file is chosen under request 3.
                view.preview.container.setVisibility(GONE);
                view.preview.clear.setOnClickListener(new ClearFileClickListener(view));
                container.addView(view.preview.container);
                break;
            default:
                // Any other entry type shows its value as plain text and adds nothing to the
                // submit.
                TextView text = new TextView(ctx);
                text.setText(entry.value);
                container.addView(text);
                break;
        }
    }

    /** Shows a form of layout mode 1 as one card: its first entry's image and first action. */
    public static void addPanel(ActionView view, LinearLayout container, ApiFormList form) {
        ActionCardView card = new ActionCardView(view, view.activity);
        // A form with no entries gives a card with no title or image; the image is loaded with
        // sizes of 0 by 0.
        if (form.entries.size() > 0) {
            ActionEntry entry = (ActionEntry) form.entries.get(0);
            TextView title = new TextView(view.activity);
            title.setText(entry.title);
            card.leftPanel.addView(title);
            view.activity.imageLoader.loadImage(view.activity, NetUtil.getImageUrl(view.activity, entry.sourceId, 0, 0),
                    card.image, view.activity.defaultImage, 0, 0, null, 0);
            card.image.setOnClickListener(new ActionImageClickListener(view, entry));
        }
        if (form.actionItems.size() > 0) {
            card.actionButton.setText(((ActionItem) form.actionItems.get(0)).title);
            card.actionButton.setOnClickListener(new FirstActionClickListener(view, form));
        } else {
            // With no actions, the card's button is hidden.
            card.actionButton.setVisibility(GONE);
        }
        container.addView(card);
    }

    /** Adds the button that opens the form's address, when it has one. */
    public static void finishLayout(final ActionView view) {
        // A null or empty address means no link button is added.
        if (view.apiForm.url == null || view.apiForm.url.equals("")) {
            return;
        }
        Button link = new Button(view.activity);
        link.setText(R.string.form_open_link);
        final ActionSelectCallback callback = new ActionSelectCallback(view, view.apiForm);
        link.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call();
            }
        });
        // Added to the view's own container, after everything built before this call.
        view.container.addView(link);
    }

    /** Sends the form's values through action and shows the server's answer. */
    public static void handleItemClick(final ActionView view, final Context ctx, final ActionItem action, ArrayList entries) {
        StringBuilder params = new StringBuilder();
        // Example: an input "name" holding "a b" and a spinner "size" on an option valued "M" give
        // "&name=a+b&size=M"; every pair, the first included, starts with "&".
        for (int i = 0; i < view.formFields.size(); i++) {
            FormField field = (FormField) view.formFields.get(i);
            String value;
            if (field.view instanceof Spinner) {
                SpinnerHolder holder = (SpinnerHolder) field.view.getTag();
                int position = ((Spinner) field.view).getSelectedItemPosition();
                // No selection (position -1), or a position past the holder's options, sends an
                // empty value.
                value = position < 0 || position >= holder.options.size() ? ""
                        : ((SpinnerOption) holder.options.get(position)).value;
            } else {
                value = ((EditText) field.view).getText().toString();
            }
            params.append("&").append(URLEncoder.encode(field.params.key)).append("=").append(URLEncoder.encode(value));
        }
        for (int i = 0; i < view.paramList.size(); i++) {
            ActionParams param = (ActionParams) view.paramList.get(i);
            params.append("&").append(URLEncoder.encode(param.key)).append("=").append(URLEncoder.encode(param.value));
        }
        // ShareType goes last, and only when the view was bound with a non-zero share type.
        if (view.shareType != 0) {
            params.append("&ShareType=").append(view.shareType);
        }
        final String query = params.toString();
        // Shown on the calling thread before the worker starts.
        view.loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The taken photo and the chosen file go with the values, each under its entry's key.
                    ArrayList<FilePart> files = new ArrayList<FilePart>();
                    if (view.photoUri != null) {
                        // Each file is read fully into memory before the request is sent.
                        files.add(new FilePart(view.photoUri.getLastPathSegment(), HttpClient.readAll(
                                ctx.getContentResolver().openInputStream(view.photoUri)), view.photoKey, "image/jpeg"));
                    }
                    if (view.fileUri != null) {
                        files.add(new FilePart(view.fileUri.getLastPathSegment(), HttpClient.readAll(
                                ctx.getContentResolver().openInputStream(view.fileUri)), view.fileKey, "application/octet-stream"));
                    }
                    // When present, the photo and the file go as parts alongside the query; with
                    // neither, the array is empty.
                    final ContentResult result = NetUtil.submitForm(ctx, action, query, files.toArray(new FilePart[0]));
                    view.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.showResult(result);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure, whether reading a file or sending, shows its message instead of
                    // a result.
                    view.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ActionHelper.showMessage(view.activity, e.getMessage(), null);
                        }
                    });
                }
                // Reached after both the success path and the failure path.
                view.loadingDialog.dismiss();
            }
        }).start();
    }

    public static BaseActivity getActivity(ActionView view) { return view.activity; }
    public static ActionItem getActionItem(ActionView view) { return view.actionItem; }
    public static ApiFormList getApiForm(ActionView view) { return view.apiForm; }
    /**
     * Replaces the form that the next rebuild will lay out.
     */
    public static void setContentResult(ActionView view, ApiFormList form) { view.apiForm = form; }
    public static LinearLayout getContainer(ActionView view) { return view.container; }
    public static ArrayList getFormFields(ActionView view) { return view.formFields; }
    public static ArrayList getParamList(ActionView view) { return view.paramList; }
    public static ActionLoader getLoadRunnable(ActionView view) { return view.loadRunnable; }
    public static LoadingDialog getLoadingDialog(ActionView view) { return view.loadingDialog; }
    /** Builds the loaded form anew on the UI thread. */
    public static void onLoadSuccess(final ActionView view) {
        view.handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing the fields, params and lastSpinner before the rebuild keeps the old
                // form's values and spinner links out of the next submit.
                view.container.removeAllViews();
                view.formFields.clear();
                view.paramList.clear();
                view.lastSpinner = null;
                // The panel loader runs directly inside this posted runnable, so the build happens
                // on the handler's thread.
                new ActionPanelLoader(view).run();
            }
        });
    }
    public static void setReady(ActionView view, Boolean ready) { view.ready = ready.booleanValue(); }
    public static boolean isBusy(ActionView view) { return view.ready; }
    public static void setPending(ActionView view, Boolean pending) { view.pending = pending.booleanValue(); }
    public static boolean hasDeferredResult(ActionView view) { return view.pending; }
    public static void setRequestCode(ActionView view, int code) { view.requestCode = code; }
    public static int getRequestCode(ActionView view) { return view.requestCode; }
    public static void setResultCode(ActionView view, int code) { view.resultCode = code; }
    public static int getResultCode(ActionView view) { return view.resultCode; }
    public static void setResultIntent(ActionView view, Intent data) { view.resultIntent = data; }
    public static Intent getResultIntent(ActionView view) { return view.resultIntent; }
    /**
     * Setting either Uri to null drops that file from the next submit.
     */
    public static void setPhotoUri(ActionView view, Uri uri) { view.photoUri = uri; }
    public static void setFileUri(ActionView view, Uri uri) { view.fileUri = uri; }
    public static PreviewHolder getPreview(ActionView view) { return view.preview; }
    public static View getCameraButton(ActionView view) { return view.cameraButton; }
    public static View getPhotoBox(ActionView view) { return view.photoBox; }
}
