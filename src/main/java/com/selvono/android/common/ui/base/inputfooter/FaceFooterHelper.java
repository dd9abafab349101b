/*
 * Builds and runs the concrete input footer: a text box, attached images up to maxImageCount, a
 * send button, and album and camera entry points. createInputFooter makes an
 * InternalInputFooterWithEdittext, and its attachFooter wires the views, registers a broadcast
 * receiver and hooks up the listeners. Callers then drive the footer through
 * InputFooterMutualPort. Images arrive by broadcast or through onActivityR, and both paths end in
 * FaceGetImageReceiver. That receiver adds album picks at once and hands camera shots to a worker
 * thread, which reports back through ImageLoadHandler. Removal by position assumes selectedImages,
 * imageEntities and the preview manager's lists line up.
 */
package com.selvono.android.common.ui.base.inputfooter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.ImageEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared with the footer it creates: the footer stores the send button here and reads
 * maxImageCount and the shown flag.
 */
public class FaceFooterHelper {
  Context context;
  Button sendButton;
  /**
   * Upper limit on attached images. The pickers are told the room left, and refreshImageCount
   * shows it.
   */
  int maxImageCount = 40;
  /**
   * Set by doShow, cleared by doHide and linliHide, and returned by isShow.
   */
  boolean shown = false;
  public FaceFooterHelper(Context ctx) {
    this.context = ctx;
  }

  /**
   * Each call makes a new footer that registers its own receiver, so each footer needs its own
   * release call.
   */
  public final InputFooterMutualPort createInputFooter(View view, IFooterInputCallBack callback) {
    // Without a context nothing can be inflated or registered, so creation stops here with an
    // IllegalAccessError.
    if (context == null) {
      throw new IllegalAccessError(String.format("%1$s must be init before using!",
          FaceFooterHelper.class.getName()));
    }
    InternalInputFooterWithEdittext footer = new InternalInputFooterWithEdittext(this);
    footer.attachFooter(view, callback);
    return footer;
  }

  /**
   * The concrete footer. It extends BaseInputFooter for the views and panel flags, watches its own
   * text to restyle the send button, and implements the port that callers use.
   */
  static final class InternalInputFooterWithEdittext extends BaseInputFooter
                                            implements TextWatcher, InputFooterMutualPort {
  
    final FaceFooterHelper helper;
  
    InternalInputFooterWithEdittext(FaceFooterHelper helper) {
      this.helper = helper;
    }
  
    /**
     * One instance is reused for every post. doPost overwrites its text and image list before
     * handing it to the callback.
     */
    InputData inputData;
    /**
     * The images that will be posted. This list drives the count badge, the send button style and
     * the room passed to the pickers.
     */
    List<ImageEntity> imageEntities;
    private LinearLayout albumButton;
    LinearLayout imageContainer;
    HorizontalScrollView imageScrollView;
    TextView countText;
    TextView imageCountText;
    TextView imageCountBadge;
    ImagePreviewManager imageAdapter;
    FaceGetImageReceiver imageReceiver;
    private EditText editText2;
    private InternalInputFooterWithEdittext owner;
    /**
     * attachFooter sets it to null. When it is non-null, the pickers are started from this
     * fragment instead of the context activity.
     */
    Fragment fragment;
    boolean selecting;
    /**
     * Every image produced by the picker or the camera. It is passed back to the picker as the
     * current selection and given to the callback.
     */
    ArrayList<ImageEntity> selectedImages = new ArrayList<ImageEntity>();
    ArrayList<String> imagePaths = new ArrayList<String>();
  
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the footer. LoadImageRunnable sends camera results to it from a worker
     * thread.
     */
    Handler handler = new ImageLoadHandler(this);
    IFooterInputCallBack callback;
    /**
     * Passed to the preview manager together with removeClickListener.
     */
    View.OnClickListener albumClickListener = new OpenAlbumClickListener(this);

    View.OnClickListener removeClickListener = new RemoveImageClickListener(this);

    /**
     * Must be called once before any other port method, because it runs initViews and creates the
     * lists and receiver the other methods use.
     */
    public final void attachFooter(View rootView, IFooterInputCallBack callback) {
      super.initViews(rootView);
      owner = this;
      this.callback = callback;
      selecting = false;
      fragment = null;

      // The receiver stays registered on the helper's context until release is called.
      this.imageReceiver = new FaceGetImageReceiver(this);
      IntentFilter filter = new IntentFilter(
          "ACTION_NAME_GET_IMAGE");
      helper.context.registerReceiver(this.imageReceiver, filter);

      this.inputData = new InputData();
      this.imageEntities = new ArrayList<ImageEntity>();

      // Same view id as editText in initViews under the same root, so both fields refer to the
      // same box.
      this.editText2 = (EditText) this.rootView.findViewById(R.id.comment_text);
      this.imageContainer = (LinearLayout) this.rootView
          .findViewById(R.id.media_panel_photo_layout);
      this.imageCountText = (TextView) this.rootView.findViewById(R.id.textView2);
      this.imageCountBadge = (TextView) this.rootView.findViewById(R.id.badge_img_count);
      this.imageScrollView = (HorizontalScrollView) this.rootView
          .findViewById(R.id.media_panel_scroll_view);
      this.countText = (TextView) this.rootView.findViewById(R.id.pi_count);
      this.imageAdapter = new ImagePreviewManager(helper.context, this.imageContainer,
      				albumClickListener, removeClickListener);
      // Registering this as a TextWatcher lets onTextChanged restyle the send button while the
      // user types.
      this.editText2.addTextChangedListener(this);
    
      // Stored on the helper so that getInputFooterBar can return it.
      helper.sendButton = (Button) this.rootView.findViewById(R.id.shuo_post_button);
      helper.sendButton.setOnClickListener(new PostClickListener(this));
      this.albumButton = (LinearLayout) this.rootView.findViewById(R.id.media_panel_album_layout);
      this.albumButton.setVisibility(android.view.View.VISIBLE);
      this.cameraButtonLayout.setVisibility(android.view.View.VISIBLE);

      albumButton.setOnClickListener(new AlbumButtonClickListener(this));

      cameraButtonLayout.setOnClickListener(new TakePhotoClickListener(this));
    }

    public final View getInputFooterBar() {
      return helper.sendButton;
    }
    /**
     * Like doHide, but the bar, the face panel and selectedImages are left as they are. Only the
     * text, imageEntities and the counters are reset.
     */
    public final void linliHide(){
  	helper.shown = false;
    	editText.setText("");
    	imageEntities.clear();
    	refreshImageCount();
    	refreshSendButton();
    }

    /**
     * Opens the bar in plain text mode. The face panel, emoji pager and indicator are hidden, and
     * the keyboard is raised on the focused edit box.
     */
    public final void doShow() {
      super.showBar();
      helper.shown = true;
      facePanel.setVisibility(View.GONE);
      this.emojiPager2.setVisibility(View.GONE);
      this.pageIndicator.setVisibility(View.GONE);
  		  
      editText.setHint(this.helper.context.getResources().getString(R.string.hint_input_text_and_image));
      editText.requestFocus();
      UIHelper.showSoftInputWindow(editText);
    }

    /**
     * The lists are cleared before refreshImageCount and refreshSendButton, so the badge hides and
     * the button shows its empty style. Clearing the text also fires onTextChanged.
     */
    public final void doHide() {
      super.hidePanel();
      helper.shown = false;
      editText.setText("");
      imageEntities.clear();
      selectedImages.clear();
      refreshImageCount();
      refreshSendButton();
    }
    public final void hideSoftInputWindow() {
      UIHelper.hiddenSoftInputWindow(editText);
      facePanel.setVisibility(View.GONE);
      faceToggleButton.setImageResource(R.drawable.icon_edit_emoji_set);
    }
    /**
     * text must not be null, because its length is read to place the cursor after the new text.
     */
    public final void setText(final String text) {
      editText.setText(text);
      editText.setSelection(text.length());
    }
    public final String getText() {
      return editText.getText().toString();
    }
    /**
     * Refuses to post when the trimmed text is empty and no image is attached, so text made only
     * of spaces counts as empty. Otherwise the untrimmed text and the live imageEntities list go
     * to the callback.
     */
    public final void doPost() {
      if (StringUtils.isEmpty(editText2.getText().toString().trim())
          && (imageEntities == null || imageEntities.size() == 0)) {
        UiUtils.showToastOnUiThread(helper.context, "您还没输入任何内容");
      } else {
        inputData.setContentText(editText.getText().toString());
        // The list is stored by reference, so a later clear by doHide or resetInput also empties
        // the list held in inputData.
        inputData.setContentImageUriList(imageEntities);
        callback.doPost(inputData);
      }
    }

    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The badge and number are shown only when at least one image is attached, while the tip is
     * always rewritten. With 3 images and the default 40, the tip gets 3 and 37.
     */
    final void refreshImageCount() {
      if (this.imageEntities.size() > 0) {
        this.imageCountBadge.setVisibility(View.VISIBLE);
        this.imageCountText.setVisibility(View.VISIBLE);
        this.imageCountText.setText(new StringBuilder("").append(this.imageEntities.size())
            .toString());
      } else {
        this.imageCountText.setVisibility(View.GONE);
        this.imageCountBadge.setVisibility(View.GONE);
      }

      this.countText.setText(helper.context
          .getResources()
          .getString(R.string.prefix_image_count_tip,
              Integer.valueOf(this.imageEntities.size()),
              Integer.valueOf(helper.maxImageCount - this.imageEntities.size())));
    }

    /**
     * Same styling rule as onTextChanged, but it tests the untrimmed text, so spaces alone count
     * as input here.
     */
    final void refreshSendButton() {
      String str = this.editText.getText().toString();
      if ((str.length() <= 0) && (this.imageEntities.size() <= 0)) {
        helper.sendButton.setBackgroundResource(R.drawable.bg_post_without_input);
        helper.sendButton.setTextColor(helper.context.getResources().getColor(
            R.color.frame_color_white));
      } else {
        helper.sendButton.setBackgroundResource(R.drawable.bg_btn_blue);
        helper.sendButton.setTextColor(helper.context.getResources().getColor(
            R.color.main_blue));
      }
    }

    /**
     * Only successful results that carry data are handled. The request code is not checked, so
     * album results and camera results both go to the receiver.
     */
    public void onActivityR(int requestCode, int resultCode, Intent data) {
      if (resultCode == RESULT_OK && data != null) {
        imageReceiver.onReceive(helper.context, data); // the picker answers with imagesPath and isTakePhoto
      }
    }

    /**
     * Tests the trimmed text, so whitespace alone with no images gives the inactive look.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      String text = s.toString().trim();
      if ((text.length() <= 0) && (this.imageEntities.size() <= 0)) {
        helper.sendButton.setBackgroundResource(R.drawable.bg_post_without_input);
        helper.sendButton.setTextColor(helper.context.getResources().getColor(
            R.color.frame_color_white));
      } else {
        helper.sendButton.setBackgroundResource(R.drawable.bg_btn_blue);
        helper.sendButton.setTextColor(helper.context.getResources().getColor(
            R.color.main_blue));
      }
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int before,
        int count) {
    }

    public final boolean isShow() {
      return helper.shown;
    }

    /**
     * Must be called when the footer is no longer needed. Until then the receiver stays registered
     * on the context.
     */
    public final void release() {
      helper.context.unregisterReceiver(imageReceiver);
    }

    /**
     * Clears the posted list and the preview tiles. selectedImages and the count views are left
     * unchanged.
     */
    public final void resetInput() {
      imageEntities.clear();
      if(imageAdapter!=null)
      	imageAdapter.clear();
    }

    /**
     * Shared entry point for image results, reached both by the ACTION_NAME_GET_IMAGE broadcast
     * and by onActivityR.
     */
    public static class FaceGetImageReceiver extends BroadcastReceiver {

        final InternalInputFooterWithEdittext owner;

        public FaceGetImageReceiver(
            InternalInputFooterWithEdittext owner) {
          this.owner = owner;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
          if (intent != null) {
            if (owner.selectedImages == null) {
              owner.selectedImages = new ArrayList<ImageEntity>();
            }
            // The imagesPath list must be present for album results, because the loop below walks
            // it.
            ArrayList imagesUri = (ArrayList<String>) intent
                .getSerializableExtra("imagesPath");
            boolean isTakePhoto = intent.getBooleanExtra("isTakePhoto",
                false);
            // Album picks are measured here on the calling thread, while camera shots go to a
            // worker thread.
            if (!isTakePhoto) {
              // Remembers where the new paths start, so that only they are appended to
              // imageEntities. With 2 earlier picks and 3 new ones, subList(2, 5) is added.
              int firstNew = owner.selectedImages.size();
              for (String path : (ArrayList<String>) imagesUri) {
                ImageEntity image = UIHelper.getImagesWH(
                    owner.helper.context, path);
                owner.selectedImages.add(image);
              }
              if (owner.selectedImages != null
                  && owner.selectedImages.size() > 0) {
                owner.imageStripLayout
                    .setVisibility(android.view.View.VISIBLE);
                owner.emojiPager2
                    .setVisibility(android.view.View.GONE);
                owner.pageIndicator
                    .setVisibility(android.view.View.GONE);
                owner.toolLayout
                    .setVisibility(android.view.View.GONE);
                // The callback gets the whole selection, not only the new images.
                owner.callback
                    .onSelectImage(owner.selectedImages);
                owner.imageEntities
                    .addAll(owner.selectedImages.subList(firstNew, owner.selectedImages.size()));
                owner.imageAdapter
                    .setImages(owner.selectedImages);

                owner.refreshImageCount();

                owner.refreshSendButton();

                owner.imageScrollView
                    .post(new ScrollToEndRunnable(owner));
              }
            } else {
              // The worker loads only the first path, and its result reaches ImageLoadHandler
              // through the owner's handler.
              new Thread(new LoadImageRunnable(this, imagesUri))
                  .start();
            }
          }
        }

    }
  }
}
