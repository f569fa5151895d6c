/*
 * Screen for writing and publishing a post: the activity handles views and clicks, and
 * PublishPresenter does the work. The presenter is created in inject and called from the click
 * handler, the permission callback and onActivityResult. It reaches the bound widgets through the
 * PublishView getters. Picture choice and location both pass through a permission step, and the
 * request code coming back into permissionCallback decides whether to open picture selection for
 * selectedPosition or start location. A text watcher keeps the word-count label in step with the
 * description box.
 */
package cn.sellazo.mvp.main.mine.community.commit;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;

/**
 * 发布主题界面
 */
public class CommitActivity extends BaseActivity<PublishPresenter> implements PublishView{

    /**
     * Injected fields are package-private so CommitActivity$$ViewInjector, in the same package,
     * can assign them.
     */
    @InjectView(R.id.activity_main_community_commit_recycler)
    RecyclerView activity_main_community_commit_recycler;

    @InjectView(R.id.activity_main_community_commit_content)
    EditText activity_main_community_commit_content;

    /**
     * 显示字数
     */
    @InjectView(R.id.activity_main_community_commit_font_count)
    TextView activity_main_community_commit_font_count;

    /**
     * 定位地址
     */
    @InjectView(R.id.activity_main_community_commit_position)
    TextView activity_main_community_commit_position;

    /**
     * 关闭定位服务按钮
     */
    @InjectView(R.id.activity_main_community_commit_close)
    ImageView activity_main_community_commit_close;

    /**
     * 定位按钮
     */
    @InjectView(R.id.activity_main_community_commit_location)
    ImageView activity_main_community_commit_location;

    /**
     * 定位按钮
     */
    @InjectView(R.id.activity_main_community_commit_address_cv)
    CardView activity_main_community_commit_address_cv;

    @InjectView(R.id.activity_main_community_commit_progress)
    ProgressBar activity_main_community_commit_progress;


    /**
     * Slot index saved by showPictureCount and read when the picture permission result arrives; 0
     * until a slot is chosen.
     */
    private int selectedPosition = 0;

    private PermissionCallback2 permissionCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            // Any request code other than these two is ignored.
            switch (requestCode){
                case 256:
                    presenter.selectPicture(selectedPosition);
                    break;
                case 257:
                    presenter.startLocation();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_community_commit;
    }

    @Override
    protected void inject(InitParams component) {
        // Every click handler and the permission callback dereference presenter, so it has to be
        // built here before any of them can run.
        this.presenter = new PublishPresenter(this, this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("发表状态", getResources().getColor(R.color.blank))
                .setRightText("发布", getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The activity itself is the listener for all four views, and onClickEvent tells them
        // apart by id.
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightText().setOnClickListener(this);
        activity_main_community_commit_close.setOnClickListener(this);
        activity_main_community_commit_address_cv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        activity_main_community_commit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the trimmed length, so leading and trailing spaces are not counted:
                // "  hi " shows 2/150.
                int len = activity_main_community_commit_content.getText().toString().trim().length();
                activity_main_community_commit_font_count.setText(len+"/150");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            // The back arrow closes the current activity through AppManager rather than calling
            // finish directly.
            case R.id.title_leftImage://标题返回按钮
                AppManager.getInstance().finishActivity();
                break;
            case R.id.title_rightText:
               presenter.publish();
                break;
            case R.id.activity_main_community_commit_close:
                // The close icon, which getLocationArrow also hands to the presenter, opens the
                // presenter's dialog.
                presenter.initDialog();
                break;
            case R.id.activity_main_community_commit_address_cv:
                // Tapping the address card asks for location permission with code 257, and the
                // callback then starts location.
                PermissionUtil.request(this, PermissionUtil.LOCATION, 257, permissionCallback);
                break;
        }
    }


    @Override
    protected boolean isSkipStatistics() {
        // Returns false, so the base class does not skip statistics for this screen.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result goes to the same callback; its request code tells the picture request (256)
        // from the location request (257).
        PermissionUtil.onRequestPermissionsResult(this,requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handling runs first, then the result is passed on unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // The picked picture or video comes back to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The PublishView getters give the presenter the bound widgets directly.
        return activity_main_community_commit_recycler;
    }

    @Override
    public void showPictureCount(int position) {
        // The slot is stored before the permission request so that the callback reads the right
        // position whenever it runs.
        selectedPosition = position;
        PermissionUtil.requestPermission(this, permissionCallback);
    }

    @Override
    public EditText getDescriptionEdit() {
        return activity_main_community_commit_content;
    }

    @Override
    public TextView getLocationText() {
        return activity_main_community_commit_position;
    }

    @Override
    public ImageView getLocationArrow() {
        // The close icon is exposed under the name location arrow.
        return activity_main_community_commit_close;
    }

    @Override
    public ImageView getLocationIcon() {
        return activity_main_community_commit_location;
    }

    @Override
    public ProgressBar getLocationProgress() {
        return activity_main_community_commit_progress;
    }

    @Override
    public TextView getWordCountView() {
        // The same label the text watcher in initData updates on every edit.
        return activity_main_community_commit_font_count;
    }
}
