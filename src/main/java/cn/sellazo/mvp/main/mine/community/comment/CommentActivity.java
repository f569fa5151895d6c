/*
 * Comment screen for a community post, with a refresh layout and list above a text input and a
 * submit button, and CommentPresenter doing the work. inject creates the presenter and starts it
 * at once. showMessage takes an object id that it compares with the current user's and builds the
 * title bar, whose back and menu images are then routed through onClickEvent. Pause releases all
 * videos, and back first lets JCVideoPlayer handle the press, so playback does not outlive the
 * screen.
 */
package cn.sellazo.mvp.main.mine.community.comment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseAppCompatActivity;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class CommentActivity extends BaseAppCompatActivity<CommentPresenter> implements CommentView {

    @InjectView(R.id.activity_main_community_refreshLayout)
    RefreshLayout activity_main_community_refreshLayout;
    @InjectView(R.id.activity_main_community_lv)
    ListView activity_main_community_lv;

    @InjectView(R.id.activity_main_mine2_addfriend_searcheditText)
    EditText activity_main_mine2_addfriend_searcheditText;
    @InjectView(R.id.activity_main_mine2_addfriend_submit)
    TextView activity_main_mine2_addfriend_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_community_comment;
    }

    @Override
    protected void inject(InitParams params) {
        presenter = new CommentPresenter(this, this);
        presenter.onStart2();
        exitOnBack = false;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // TitleBar's static getters return the left and right images, whose ids title_leftImage
        // and title_rightImage are handled in onClickEvent.
        TitleBar.getLeftImage().setOnClickListener(this);
        TitleBar.getRightImage().setOnClickListener(this);
        activity_main_mine2_addfriend_submit.setOnClickListener(this);
        activity_main_mine2_addfriend_searcheditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity_main_mine2_addfriend_searcheditText.getText().toString().trim();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_main_mine2_addfriend_submit:

                presenter.initDialog();
                break;
            case R.id.title_leftImage:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.title_rightImage:
                presenter.loadReportTypes();
                break;
            default:
                break;
        }
    }


    @Override
    protected boolean isSkipStatistics() {
        // Returning false keeps this screen in the base class's statistics.
        return false;
    }

    @Override
    public ListView getListView() {
        return activity_main_community_lv;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return activity_main_community_refreshLayout;
    }

    @Override
    public EditText getInputEdit() {
        return activity_main_mine2_addfriend_searcheditText;
    }

    @Override
    public void showMessage(String objectId) {
        // Only other users' posts get the right-hand menu button
        if (AppConfig.UserSession.getUserId().equals(objectId)) {
            // Both branches build the same back image and centre title. Only the else branch adds
            // the right image, which onClickEvent answers with loadReportTypes.
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText("评论", getResources().getColor(R.color.blank));
        } else {
            TitleBar.create(rootView)
                    .setLeftImageResource(R.mipmap.img_blank_back)
                    .setCenterText("评论", getResources().getColor(R.color.blank))
                    .setRightImageResource(R.mipmap.icon_healthv2_three_horizontal);
        }

    }

    @Override
    protected void onBackAction() {
        super.onBackAction();
        // JCVideoPlayer.backPress() returns true when the player uses the press itself, such as
        // leaving fullscreen. The activity is finished only when it returns false.
        if (!JCVideoPlayer.backPress()) {
            AppManager.getInstance().finishCurrentActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the activity leaves the foreground, so playback does not continue
        // behind another screen.
        JCVideoPlayer.releaseAllVideos();
    }


}
