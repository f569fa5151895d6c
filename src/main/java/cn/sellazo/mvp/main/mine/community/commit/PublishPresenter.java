/*
 * Collects a post's text, media and optional location, then uploads them. onStart2 wires the
 * picture grid to mediaList and takes an optional shared picture, text and share type from the
 * intent. selectPicture and onActivityResult add images, or a single video, to mediaList.
 * startLocation runs LBSService with a broadcast receiver and a 15 second timeout, and the
 * locating flag decides which of the two results counts. publish maps mediaList into an
 * eleven-slot file array. processMessage posts an ArticleBean on success, then finishes or first
 * requests share points.
 */
package cn.sellazo.mvp.main.mine.community.commit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Address;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.View;

import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.photo.PhotoPathUtil;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.mvp.main.mine.community.commit.adapter.PictureAdapter;
import cn.sellazo.mvp.main.mine.community.commit.lbs.LBSService;
import cn.sellazo.mvp.main.mine.community.commit.lbs.constants.LocationConstants;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布主题：文字(≤150字)、最多9张图片或1个视频(带封面)、可选的定位地址，
 * 发布成功后通知社群列表刷新；从健康报告分享过来时带入图片、描述和积分任务类型
 */
public class PublishPresenter extends BasePresenter<PublishView> implements PictureAdapter.PictureAddListener, PictureAdapter.PictureItemClickListener {

    /** 选择图片的请求码 **/
    private static final int PICK_REQUEST_CODE = 60;
    /** 最多图片数 **/
    private static final int MAX_PICTURES = 9;
    /** LocalMedia的图片类型，其他类型为视频 **/
    private static final int TYPE_PICTURE = 1;
    /**
     * Set on picked videos. hasVideo only checks for a type other than TYPE_PICTURE.
     */
    private static final int TYPE_VIDEO = 2;

    /**
     * Created in onStart2 over mediaList. This class changes mediaList and then calls
     * notifyDataSetChanged so the grid shows the change.
     */
    private PictureAdapter pictureAdapter;
    /**
     * Holds up to nine pictures or one video. onActivityResult refuses a video unless the list is
     * empty.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /** 定位得到的地址，空串为不显示位置 **/
    private String location = "";
    /**
     * True between startLocation and showLocation. It blocks a second start and lets the receiver
     * and the timeout ignore late results.
     */
    private boolean locating = false;
    /** 报告分享过来的积分任务类型，如"8"；为空时不领积分 **/
    private String shareType;
    /**
     * Registered on the first startLocation and unregistered in initData.
     */
    private BroadcastReceiver locationReceiver;

    /** 定位超时：LBSService无可用定位或解析不到地址时不会广播 **/
    private Runnable locationTimeout = new Runnable() {
        @Override
        public void run() {
            // Checking locating skips the toast when a result already arrived or the user cleared
            // the location.
            if (locating) {
                showToast("定位失败，请稍后重试");
                stopLocation();
                showLocation("");
            }
        }
    };

    public PublishPresenter(Context context, PublishView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // The adapter must exist before a shared picture is added, because notifyDataSetChanged
        // below refreshes it.
        pictureAdapter = new PictureAdapter(context, this);
        pictureAdapter.setMediaList(mediaList);
        pictureAdapter.setItemClickListener(this);
        view.getRecyclerView().setLayoutManager(new GridLayoutManager(context, 4));
        view.getRecyclerView().setAdapter(pictureAdapter);
        // 从健康报告/历史记录分享到社群：带入截图、描述和积分任务类型
        String picPath = intent.getStringExtra("outterPicPath");
        if (!StringUtils.isEmpty(picPath)) {
            // A shared picture counts toward MAX_PICTURES like any picked image.
            mediaList.add(new LocalMedia(picPath, TYPE_PICTURE, 0));
        }
        String description = intent.getStringExtra("description_content");
        if (!StringUtils.isEmpty(description)) {
            view.getDescriptionEdit().setText(description);
            // Moves the cursor to the end of the prefilled text.
            view.getDescriptionEdit().setSelection(view.getDescriptionEdit().getText().length());
        }
        shareType = intent.getStringExtra("share_type");
        // Shows the trimmed length against the 150 limit that publish enforces. A 20-character
        // description shows 20/150.
        view.getWordCountView().setText(view.getDescriptionEdit().getText().toString().trim().length() + "/150");
        pictureAdapter.notifyDataSetChanged();
        // Starts with no location, so a post carries an empty location string unless the user
        // locates.
        showLocation("");
    }

    @Override
    public void onAddClick() {
        // 只有一个视频时不能再加；删掉视频后又可选9张图片
        pictureAdapter.setMaxCount(hasVideo() ? 1 : MAX_PICTURES);
        // The count later decides in selectPicture whether a video may still be chosen.
        view.showPictureCount(mediaList.size());
    }

    @Override
    public void onItemClick(int position, View v) {
        // 预览已选图片，视频不预览
        if (position < 0 || position >= mediaList.size() || hasVideo()) {
            return;
        }
        // Paths are collected from every item so the viewer can page through all pictures,
        // starting at position.
        List<String> pics = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            pics.add(media.getPath());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        PicBean picBean = new PicBean();
        picBean.setPicUrl(pics);
        bundle.putSerializable("data", picBean);
        jumpTo(ViewPicActivitiy.class, bundle, AnimaType.UP);
    }

    /**
     * 打开相册选择；还没有选任何图片时也可以选一个视频
     * @param count 已选数量
     */
    public void selectPicture(int count) {
        // Stops at nine items or once a video is present. For example, count 9 shows the limit
        // toast without opening the picker.
        if (count >= MAX_PICTURES || hasVideo()) {
            showToast("最多选择" + MAX_PICTURES + "张图片或1个视频");
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Only an empty selection may include a video. The chooser accepts image and video types
        // when count is 0, and only images otherwise.
        pick.setType(count == 0 ? "*/*" : "image/*");
        if (count == 0) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        try {
            // Any exception from starting the chooser is reported with a toast instead of being
            // thrown.
            initListeners().startActivityForResult(Intent.createChooser(pick, "选择图片"), PICK_REQUEST_CODE);
        } catch (Exception e) {
            showToast("无法打开相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != PICK_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The URI is turned into a file path because LocalMedia and the upload both work with
        // paths.
        String path = PhotoPathUtil.getPath(initListeners(), data.getData());
        if (StringUtils.isEmpty(path)) {
            showToast("图片选取存在异常");
            return;
        }
        String mime = context.getContentResolver().getType(data.getData());
        if (mime == null) {
            // 文件管理器返回的file://没有类型，按扩展名判断
            mime = java.net.URLConnection.guessContentTypeFromName(path);
        }
        // A video is accepted only into an empty list, and the adapter maximum then drops to 1.
        // Anything not typed as video, including an unknown type, is added as a picture.
        if (mime != null && mime.startsWith("video")) {
            if (!mediaList.isEmpty()) {
                showToast("视频需要单独发布");
                return;
            }
            // The duration is read from the file and is 0 when it cannot be read.
            mediaList.add(new LocalMedia(path, TYPE_VIDEO, videoDuration(path)));
            pictureAdapter.setMaxCount(1);
        } else {
            mediaList.add(new LocalMedia(path, TYPE_PICTURE, 0));
        }
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * 定位：启动LBSService，收到cn.locationAction广播后显示地址
     */
    public void startLocation() {
        // A second call while locating returns without restarting the service or the timeout.
        if (locating) {
            return;
        }
        locating = true;
        view.getLocationIcon().setVisibility(View.GONE);
        view.getLocationProgress().setVisibility(View.VISIBLE);
        view.getLocationArrow().setVisibility(View.GONE);
        view.getLocationText().setText("定位中...");
        // The receiver is created and registered once, then reused by later calls until initData
        // removes it.
        if (locationReceiver == null) {
            locationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // Broadcasts that arrive after a timeout or a cleared location are ignored.
                    if (!locating) {
                        return;
                    }
                    stopLocation();
                    showLocation(formatAddress((Address) intent.getParcelableExtra("address")));
                }
            };
            context.registerReceiver(locationReceiver, new IntentFilter(LocationConstants.ACTION_LOCATION));
        }
        // Each start posts the timeout to run 15000 ms after the service is started.
        context.startService(new Intent(context, LBSService.class));
        messageHandler.postDelayed(locationTimeout, 15000);
    }

    /**
     * 不显示位置：确认后清空地址
     */
    public void initDialog() {
        // Only the confirm button clears the location; cancel keeps the current one.
        ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "确定不显示所在位置吗?", true, "取消", "确定", new DialogCallback() {
            @Override
            public void onConfirm() {
                // Cancels the pending timeout and stops the service. A late broadcast is then
                // ignored because showLocation sets locating to false.
                stopLocation();
                showLocation("");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 发布：视频模式上传视频和封面，图片模式上传picture_t1~t9
     */
    public void publish() {
        String content = view.getDescriptionEdit().getText().toString().trim();
        // A post needs text or at least one media item. The 150 limit applies to the trimmed text.
        if (StringUtils.isEmpty(content) && mediaList.isEmpty()) {
            showToast("请输入内容或选择图片");
            return;
        }
        if (content.length() > 150) {
            showToast("内容不能超过150字");
            return;
        }
        // Slots 0 to 8 hold pictures, and slots 9 and 10 hold the video and its cover; unused
        // slots stay null. Two pictures fill slots 0 and 1 and leave nine nulls.
        File[] files = new File[11];
        if (hasVideo()) {
            files[9] = new File(mediaList.get(0).getPath());
            // The cover is null if no thumbnail can be made.
            files[10] = videoCover(mediaList.get(0).getPath());
        } else {
            // Picture mode copies at most nine paths, even if the list holds more.
            for (int i = 0; i < mediaList.size() && i < MAX_PICTURES; i++) {
                files[i] = new File(mediaList.get(i).getPath());
            }
        }
        showDialog("发布中 请稍后...");
        // The location string is sent as shown, which is empty when no location is displayed.
        netManager.appintegralsaveArticle(AppConfig.UserSession.getUserId(), content, files[0], files[1], files[2], files[3], files[4],
                files[5], files[6], files[7], files[8], files[9], files[10], location, messageHandler);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // On code "200" the ArticleBean is posted before the page closes. With no shareType
            // the page closes at once; otherwise it stays open until the points request replies.
            case 390:
                if (msg.obj == null) {
                    showToast("网络异常");
                    return;
                }
                BaseBeanNoT publishBean = (BaseBeanNoT) msg.obj;
                if ("200".equals(publishBean.getCode())) {
                    showToast(StringUtils.isEmpty(publishBean.getMessage()) ? "发布成功" : publishBean.getMessage());
                    // 社群列表收到ArticleBean事件后重新加载
                    RxBus.getInstance().post(new ArticleBean());
                    if (StringUtils.isEmpty(shareType)) {
                        AppManager.getInstance().finishActivity();
                    } else {
                        // 分享报告到社群的积分，返回后再关闭页面
                        netManager.appgrowthsystemgainPoints(AppConfig.UserSession.getUserId(), shareType, messageHandler);
                    }
                } else {
                    showToast(publishBean.getMessage());
                }
                break;
            case 386:
                // The points toast appears only for a "200" reply with data, with the integral
                // shown in orange. The activity finishes in every case, including a null obj.
                if (msg.obj != null && "200".equals(((BaseBean) msg.obj).getCode()) && ((BaseBean) msg.obj).getData() != null) {
                    ToastUtils.show(context, ((BaseBean) msg.obj).getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ " + ((GetIntegralBean) ((BaseBean) msg.obj).getData()).getIntegral() + " </font>"));
                }
                AppManager.getInstance().finishActivity();
                break;
        }
    }

    /**
     * Stops location and unregisters the receiver before the base cleanup runs. Nulling the field
     * means a later startLocation would register a new receiver.
     */
    @Override
    public void initData() {
        stopLocation();
        if (locationReceiver != null && context != null) {
            context.unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
        super.initData();
    }

    private boolean hasVideo() {
        // True only for a single item that is not typed as a picture. A video only enters an empty
        // list, so checking one item is enough.
        return mediaList.size() == 1 && mediaList.get(0).getType() != TYPE_PICTURE;
    }

    private void stopLocation() {
        // Removing the timeout keeps it from firing after a result or a clear. It does not reset
        // locating; showLocation does that.
        messageHandler.removeCallbacks(locationTimeout);
        if (context != null) {
            context.stopService(new Intent(context, LBSService.class));
        }
    }

    /** 显示地址；空串时显示“所在位置”并隐藏关闭按钮 **/
    private void showLocation(String address) {
        // Clearing locating here makes the receiver and the timeout ignore any later results.
        locating = false;
        location = address == null ? "" : address;
        view.getLocationProgress().setVisibility(View.GONE);
        view.getLocationIcon().setVisibility(View.VISIBLE);
        // The close arrow only shows when there is a location to clear.
        view.getLocationArrow().setVisibility(StringUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
        view.getLocationText().setText(StringUtils.isEmpty(location) ? "所在位置" : location);
    }

    /** 城市+区县，例如“深圳市南山区”；没有城市时用完整地址 **/
    private String formatAddress(Address address) {
        if (address == null) {
            return "";
        }
        // When a locality exists, subLocality is appended to it, such as a city followed by its
        // district. Otherwise the first address line is used, or an empty string.
        if (StringUtils.isEmpty(address.getLocality())) {
            return address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
        }
        return address.getLocality() + (address.getSubLocality() == null ? "" : address.getSubLocality());
    }

    /**
     * Returns the duration metadata in milliseconds. It returns 0 when the source cannot be read
     * or the value is missing or not a number; the retriever is released either way.
     */
    private long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /** 视频封面：取视频缩略图存为图片文件，取不到时为null **/
    private File videoCover(String videoPath) {
        try {
            // MINI_KIND asks for a small thumbnail. The bitmap is saved under a new file name, and
            // the returned File points at getPicDir plus that name.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap == null) {
                return null;
            }
            String name = PhotoUtils.createFileName();
            PhotoUtils.saveBitmap(bitmap, PhotoUtils.getPicDir(), name);
            return new File(PhotoUtils.getPicDir() + name);
        } catch (Exception e) {
            return null;
        }
    }
}
