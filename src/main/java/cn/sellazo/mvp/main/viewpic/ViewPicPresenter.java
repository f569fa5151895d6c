/*
 * Presenter for the picture viewer: onStart2 reads a PicBean and a start position from the intent,
 * builds a PhotoView for each non-empty URL and hands them to the pager through ViewPicAdapter.
 * initDialog, called after the activity's permission check, records the pager's current page and
 * starts a SaveImageTask on a background thread. That task renders the page view to a bitmap,
 * writes it under saveDir and asks for a media scan, while initDialog reports the target path in a
 * Snackbar or a toast. pageViews and currentPosition are the state shared between page building
 * and saving.
 */
package cn.sellazo.mvp.main.viewpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.photo.PhotoUtils;
import cn.sellazo.mvp.main.viewpic.adapter.ViewPicAdapter;
import cn.sellazo.mvp.main.viewpic.model.PicBean;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewPicPresenter extends BasePresenter<ViewPicView> implements PhotoViewAttacher.OnPhotoTapListener {

    private int currentPosition = 0;//当前位置
    private ViewPicAdapter pagerAdapter;
    private ArrayList<View> pageViews = new ArrayList<View>();
    private PicBean picBean;

    public ViewPicPresenter(Context context, ViewPicView view) {
        super(context, view);
    }

    @Override
    public void onStart2() {
        // A missing "data" extra ends the screen at once with a toast; a missing "position"
        // defaults to 0.
        picBean = (PicBean) intent.getSerializableExtra("data");
        currentPosition = intent.getIntExtra("position", 0);
        if(picBean==null){
            showToast("接收图片失败");
            AppManager.getInstance().finishCurrentActivity();
            return;
        }
        // Clearing first keeps pages from an earlier call from piling up if onStart2 runs again.
        pageViews.clear();
        for (int i = 0; i < picBean.getPicUrl().size(); i++) {
            PhotoView photoView = new PhotoView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setLayoutParams(params);
            params.setMargins(2, 0, 2, 0);
            // Blank URLs get no page, so pageViews can hold fewer entries than getPicUrl(); for
            // example three URLs with the second empty give two pages.
            if(!StringUtils.isEmpty((String) picBean.getPicUrl().get(i))){
                ImageLoader.displayImage((String) picBean.getPicUrl().get(i), photoView);
                photoView.setOnPhotoTapListener(this);
                pageViews.add(photoView);
            }
        }
        pagerAdapter = new ViewPicAdapter(pageViews);
        view.getViewPager().setAdapter(pagerAdapter);
        view.getViewPager().setPageMargin(10);
        // The current item is set after setAdapter so the pager already has its pages when it
        // moves to the start position.
        view.getViewPager().setCurrentItem(currentPosition);
    }

    /**
     * Takes the file name as its single argument; only doInBackground does work, and it reads
     * currentPosition and pageViews from the presenter, so initDialog must set currentPosition
     * before calling execute.
     */
    private class SaveImageTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(String... fileName) {

            Bitmap bitmap;
            // Renders the page at currentPosition, the page shown when save was tapped.
            View view = pageViews.get(currentPosition);

            // The page is saved from its View, so the stored file holds what viewToBitmap produces
            // from that view rather than a copy fetched from the URL.
            bitmap = StringUtils.viewToBitmap(view);
            PhotoUtils.saveBitmap(bitmap, saveDir,  fileName[0]);
            // Any exception from the scan is ignored, so the task still ends normally once the
            // file has been written.
            try{
                PhotoUtils.scanFile(new File(saveDir, fileName[0]), context);
            }catch(Exception e){

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Void result) {

        }

    }

    /**
     * Both the save task and the messages shown to the user build the path as this prefix plus the
     * file name: the external storage root, then "/zjj/", then the name.
     */
    private String saveDir = Environment.getExternalStorageDirectory() + "/zjj/";
    /**
     * 保存图片
     */
    public void initDialog() {
        // The page is read at tap time so the task saves what is on screen, not the start position
        // from the intent.
        currentPosition = view.getViewPager().getCurrentItem();
        try {
            Snackbar snackbar = Snackbar.make(view.getRootView(), "提示", Snackbar.LENGTH_LONG);
            TextView tv = (TextView)snackbar.getView().findViewById(R.id.snackbar_text);
            // The Snackbar's text is forced to white by looking up its inner text view.
            tv.setTextColor(Color.parseColor("#FFFFFF"));

            // Without an SD card nothing is saved and only the message is shown.
            if (!PhotoUtils.hasSdCard()) {
                snackbar.setText("请检查SD卡的是否存在").show();
            } else {
                // The same name is passed to the task and put into the message, so the reported
                // path matches the file being written.
                String fileName = PhotoUtils.createFileName();
                new SaveImageTask().execute(fileName);
                snackbar.setText("已保存" + saveDir + fileName).show();
            }
        } catch (Exception e) {
            // If building or showing the Snackbar throws, the card check and the save are run
            // again with toasts in place of the Snackbar.
            LogUtils.log(e.toString()+"选择异常");
            if (!PhotoUtils.hasSdCard()) {
                showToast("请检查SD卡的是否存在");
            } else {
                String fileName = PhotoUtils.createFileName();
                new SaveImageTask().execute(fileName);
                showToast("已保存" + saveDir + fileName);
            }
        }
    }

    @Override
    protected void processMessage(Message msg) {

    }

    /**
     * Each PhotoView registers this listener, but a tap has no effect.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
    }
}
