/*
 * Drives the screen that shows one community article with its likers, its comment list and a
 * comment input box. The article comes in as a serialized intent extra and is drawn into a list
 * header by bindArticle. Whenever the first comment page loads, the article is replaced by the
 * server's copy. Every network call is given messageHandler, and processMessage dispatches each
 * reply by msg.what to the adapter, the header widgets or the shared article object. Likes change
 * local state before the reply, while follows change it only after the reply. Changes are posted
 * on RxBus as CommentNumEvent, and paging state lives in page, which load-more raises and failures
 * roll back.
 */
package cn.sellazo.mvp.main.mine.community.comment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sellazo.R;
import cn.sellazo.framework.base.BasePresenter;
import cn.sellazo.framework.base.config.AppConfig;
import cn.sellazo.framework.base.model.BaseBean;
import cn.sellazo.framework.base.model.BaseBeanNoT;
import cn.sellazo.framework.rxbus.RxBus;
import cn.sellazo.framework.utils.DialogUtils;
import cn.sellazo.framework.utils.LogUtils;
import cn.sellazo.framework.utils.StringUtils;
import cn.sellazo.framework.utils.clipboard.ClipboardUtils;
import cn.sellazo.framework.utils.date.DateUtil;
import cn.sellazo.framework.utils.dialog.DialogCallback;
import cn.sellazo.framework.utils.dialog.InputCallback;
import cn.sellazo.framework.utils.dialog.ShopDialogs;
import cn.sellazo.framework.utils.imageloader.ImageLoader;
import cn.sellazo.framework.utils.json.GsonUtils;
import cn.sellazo.framework.utils.link.LinkTextUtil;
import cn.sellazo.framework.utils.toast.ToastUtils;
import cn.sellazo.framework.widget.image.MNineGridlayout;
import cn.sellazo.framework.widget.refreshLayout.RefreshLayout;
import cn.sellazo.mvp.main.mine.community.comment.adapter.CommentAdapter;
import cn.sellazo.mvp.main.mine.community.comment.greatperson.GreatPersonActivity;
import cn.sellazo.mvp.main.mine.community.comment.model.CommentArray;
import cn.sellazo.mvp.main.mine.community.comment.model.CommentNumEvent;
import cn.sellazo.mvp.main.mine.community.comment.model.GreatPersonArray;
import cn.sellazo.mvp.main.mine.community.comment.model.commentContent;
import cn.sellazo.mvp.main.mine.community.comment.view.GreatPersonView;
import cn.sellazo.mvp.main.mine.community.fragment.adapter.PictureAdapter;
import cn.sellazo.mvp.main.mine.community.fragment.model.ArticleBean;
import cn.sellazo.mvp.main.mine.community.fragment.model.ReportArray;
import cn.sellazo.mvp.main.mine.gsystem.model.GetIntegralBean;
import cn.sellazo.mvp.main.mine.mine2.introduce.IntroduceActivity;
import cn.sellazo.mvp.main.viewpic.ViewPicActivitiy;
import cn.sellazo.mvp.main.viewpic.model.PicBean;

import com.w4lle.library.NineGridlayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the list's pull-to-refresh listener, load-more listener and long-click listener, so all
 * three gestures route into this presenter.
 */
public class CommentPresenter extends BasePresenter<CommentView> implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener, RefreshLayout.LoadingListener {
    /**
     * Read only by the like-result branch (407), which re-queries the likers list when the value
     * is 2.
     */
    private int requestType = 0;//请求方式 0默认，1赞评论，2赞文章

    /**
     * Shared by almost every handler below. It starts as the intent extra and is overwritten on
     * each successful first-page load, so local edits made by the toggles last only until the next
     * refresh.
     */
    private ArticleBean article;
    private CommentAdapter adapter;

    /**
     * Header widgets, looked up once in initHeaderView and refilled by bindArticle on every
     * first-page load.
     */
    private View headerView;
    private MNineGridlayout pictureGrid;
    private JCVideoPlayerStandard videoPlayer;
    private RelativeLayout infoLayout;
    private LinearLayout greatLayout;
    private LinearLayout greatPersonLayout;

    private ImageView greatStatusImage;
    private TextView gradeText;
    private TextView commentNumText;
    private TextView createTimeText;
    private TextView locationText;
    private TextView nickNameText;
    private ImageView avatarView;
    private TextView contentText;
    private TextView attentButton;
    private ImageView vipImage;

    private GreatPersonView greatPersonView;

    /**
     * 1-based comment page last requested. onLoading raises it before sending, and a failed later
     * page lowers it again so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * Written and read only inside toggleCommentLike.
     */
    private int position;

    public CommentPresenter(Context activity, CommentView messageView) {
        super(activity, messageView, true);
    }

    @Override
    public void onStart2() {
        // The launching intent must carry an ArticleBean under "article", because the next line
        // dereferences it straight away.
        article = (ArticleBean) intent.getSerializableExtra("article");
        view.showMessage(article.getUserId());
        LogUtils.log(GsonUtils.toJson2(article) + "====");
        view.getRefreshLayout().setOnRefreshListener(this);
        view.getRefreshLayout().setOnLoadingListener(this);
        // The header is added before setAdapter so it sits above the comments; older Android
        // releases require headers to be added before the adapter is set.
        initHeaderView();
        adapter = new CommentAdapter(context, this);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnItemLongClickListener(this);
        // First likers query, page "1" with size "15"; the reply is handled in the 533 branch.
        netManager.appintegralqueryGreatPerson("1", "15", AppConfig.UserSession.getUserId(), article.getId(), messageHandler);
    }

    /**
     * 提交评论
     */
    public void initDialog() {
        // Whitespace-only input counts as empty, and no request is sent.
        if (StringUtils.isEmpty(view.getInputEdit().getText().toString().trim())) {
            showToast("请输入评论内容");
        } else {
            // The keyboard is hidden before the progress dialog appears.
            DialogUtils.hideKeyboard(initListeners());
            showDialog("评论中 请稍后...");
            // The trimmed text is posted, and the reply comes back as msg.what 405.
            netManager.appintegralfollowsaveArticlecomment(article.getId(), AppConfig.UserSession.getUserId(), view.getInputEdit().getText().toString().trim(), messageHandler);
        }
    }

    /**
     * 处理请求返回结果
     */
    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // Comment page reply for both refresh and load-more. Both spinners are stopped first,
            // whatever the outcome.
            case 404:
                view.getRefreshLayout().setRefreshing(false);
                view.getRefreshLayout().setLoading(false);
                // With no response object, a load-more page undoes its increment, while the first
                // page shows an empty list.
                if (msg.obj == null) {
                    if (page > 1) {
                        page--;
                        showToast("网络异常");
                    } else {
                        adapter.setComments(null);
                    }
                } else {
                    BaseBean responseData = (BaseBean) msg.obj;
                    if ("200".equals(responseData.getCode())) {
                        // The first page replaces both the header article and the whole list;
                        // later pages append to the list.
                        if (page == 1) {
                            article = ((CommentArray) responseData.getData()).getArticle();
                            bindArticle();
                            if (((CommentArray) responseData.getData()).getArray() != null && ((CommentArray) responseData.getData()).getArray().size() == 0) {
                            }
                            adapter.setComments(((CommentArray) responseData.getData()).getArray());
                        } else {
                            adapter.addComments(((CommentArray) responseData.getData()).getArray());
                        }
                    } else if ("402".equals(responseData.getCode())) {
                        if (page == 1) {
                            adapter.setComments(null);
                        }
                    } else if (page > 1) {
                        page--;
                        showToast(responseData.getMessage());
                    } else {
                        adapter.setComments(null);
                    }
                }
                break;
            case 546://删除评论
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT responseData = (BaseBeanNoT) msg.obj;
                    if ("200".equals(responseData.getCode())) {
                        // Deletion posts a type 1 event with status false, whereas saving a
                        // comment posts type 1 without setting a status.
                        CommentNumEvent event = new CommentNumEvent(article.getId());
                        event.setType(1);
                        event.setStatus(false);
                        RxBus.getInstance().post(event);
                        // Reloads from page 1 so the removed row and the header counts come from
                        // the server.
                        onRefresh();
                    } else {
                        showToast(responseData.getMessage());
                    }
                }
                break;
            case 405://保存评论
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean responseDate = (BaseBean) msg.obj;
                    if ("200".equals(responseDate.getCode())) {
                        CommentNumEvent event = new CommentNumEvent(article.getId());
                        event.setType(1);
                        RxBus.getInstance().post(event);
                        // The input is cleared only after success, so a failed post keeps the
                        // typed text.
                        view.getInputEdit().setText("");
                        onRefresh();
                        // When the reply carries data, it is read as a GetIntegralBean and its
                        // integral amount is shown highlighted in the toast.
                        if (responseDate.getData() != null) {
                            ToastUtils.show(context, responseDate.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ " + ((GetIntegralBean) responseDate.getData()).getIntegral() + " </font>"));
                        }
                    } else {
                        showToast(responseDate.getMessage());
                    }

                }
                break;
            case 400://取消关注返回结果
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT responseDate = (BaseBeanNoT) msg.obj;
                    if ("200".equals(responseDate.getCode())) {
                        // The follow flag changes only after the server confirms, unlike likes,
                        // which flip before the reply.
                        article.setIsFollow("0");
                        attentButton.setBackgroundResource(R.drawable.bg_attent_view);
                        attentButton.setTextColor(context.getResources().getColor(R.color.enterprise_color));
                        attentButton.setText("+关注");
                        // This event is keyed by the author's user id, whereas the other events
                        // here use the article id.
                        CommentNumEvent dataChange = new CommentNumEvent(article.getUserId());
                        dataChange.setType(3);
                        RxBus.getInstance().post(dataChange);
                        LogUtils.log("消息发送dataChange.getType() == 3");
                    } else {
                        showToast(responseDate.getMessage());
                    }

                }
                break;
            case 391://关注返回结果
                if (msg.obj == null) {
                    adapter.setComments(null);
                } else {
                    BaseBeanNoT responseDate = (BaseBeanNoT) msg.obj;
                    if ("200".equals(responseDate.getCode())) {
                        article.setIsFollow("1");
                        attentButton.setBackgroundResource(R.drawable.bg_unattent_view);
                        attentButton.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                        attentButton.setText("取消关注");
                        CommentNumEvent dataChange = new CommentNumEvent(article.getUserId());
                        dataChange.setType(3);
                        RxBus.getInstance().post(dataChange);
                    } else {
                        showToast(responseDate.getMessage());
                    }

                }
                break;
            case 406://举报返回结果
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBeanNoT responseDate = (BaseBeanNoT) msg.obj;
                    if ("200".equals(responseDate.getCode())) {
                        showToast(responseDate.getMessage());
                    } else {
                        showToast(responseDate.getMessage());
                    }
                }
                break;
            case 547://获取举报类型
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean responseData = (BaseBean) msg.obj;
                    if ("200".equals(responseData.getCode())) {
                        // The reason the user picks comes back as text and is sent together with
                        // the current article id; that reply is handled by the report branch
                        // (406).
                        ShopDialogs.getInstance().showReportDialog(context, "举报原因：", ((ReportArray) responseData.getData()).getArray(), true, "取消", "确认举报", new InputCallback() {
                            @Override
                            public void onInput(String text) {
                                showToast("举报成功!");
                                netManager.appintegralupdateIsreported(AppConfig.UserSession.getUserId(), article.getId(), text, messageHandler);
                            }
                        });
                    } else {
                        showToast(responseData.getMessage());
                    }

                }
                break;
            case 407://评论或文章点赞/取消返回结果
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean responseData = (BaseBean) msg.obj;
                    if ("200".equals(responseData.getCode())) {
                        if (responseData.getData() != null) {
                            ToastUtils.show(context, responseData.getMessage(), Html.fromHtml("积分 <font color='#ffa126'>+ " + ((GetIntegralBean) responseData.getData()).getIntegral() + " </font>"));
                        }
                        // Comment likes were already applied locally, so nothing more happens.
                        // Article likes re-query the likers so the header list gains or drops the
                        // current user.
                        if (requestType == 1) {

                        } else if (requestType == 2) {
                            netManager.appintegralqueryGreatPerson("1", "15", AppConfig.UserSession.getUserId(), article.getId(), messageHandler);
                        }
                    } else {
                        showToast(responseData.getMessage());
                    }
                }
                break;
            case 533://查询点赞人
                if (msg.obj == null) {
                    showToast("网络异常");
                } else {
                    BaseBean responseData = (BaseBean) msg.obj;
                    if ("200".equals(responseData.getCode())) {
                        // Likers are shown together with the article's like count, which
                        // toggleArticleLike has already adjusted; Integer.parseInt throws if
                        // greatnum is not numeric.
                        greatPersonView.setValue(((GreatPersonArray)responseData.getData()).getArray(),Integer.parseInt(article.getGreatnum()));
                    } else {
                        // A 402 here clears the likers view with a count of zero instead of
                        // showing a message.
                        if(!responseData.getCode().equals("402")){
                            showToast(responseData.getMessage());
                        }else{
                            greatPersonView.setValue(null,0);
                        }
                    }

                }
                break;
        }
    }

    /**
     * 初始化头部
     */
    private void initHeaderView() {
        // Called once, from onStart2.
        headerView = LayoutInflater.from(context).inflate(R.layout.activity_main_community_comment_top, null);
        pictureGrid = (MNineGridlayout) headerView.findViewById(R.id.activity_community_circle_item_ng);
        videoPlayer = (JCVideoPlayerStandard) headerView.findViewById(R.id.activity_community_circle_item_video_view);
        attentButton = (TextView) headerView.findViewById(R.id.activity_community_circle_item_attentUser);
        nickNameText = (TextView) headerView.findViewById(R.id.activity_community_circle_item_nickName);
        createTimeText = (TextView) headerView.findViewById(R.id.activity_community_circle_item_createTime);
        locationText = (TextView) headerView.findViewById(R.id.activity_community_circle_item_location);
        nickNameText = (TextView) headerView.findViewById(R.id.activity_community_circle_item_nickName);
        contentText = (TextView) headerView.findViewById(R.id.activity_community_circle_item_content);
        greatStatusImage = (ImageView) headerView.findViewById(R.id.activity_community_circle_item_greatnum_status);
        greatLayout = (LinearLayout) headerView.findViewById(R.id.activity_community_circle_item_greatnum_re);
        greatPersonLayout = (LinearLayout) headerView.findViewById(R.id.activity_main_community_comment_top_greatPerson_ll);
        avatarView = (ImageView) headerView.findViewById(R.id.activity_community_circle_item_headimgurl);
        vipImage = (ImageView) headerView.findViewById(R.id.vip_img);
        infoLayout = (RelativeLayout) headerView.findViewById(R.id.activity_community_circle_item_info_re);
        gradeText = (TextView) headerView.findViewById(R.id.activity_community_circle_item_grade);
        commentNumText = (TextView) headerView.findViewById(R.id.activity_community_circle_item_commentnum);
        greatPersonView = (GreatPersonView) headerView.findViewById(R.id.activity_main_community_comment_top_greatPerson_greatview);

        // The header becomes list position 0, which is why onItemLongClick shifts positions by
        // one.
        view.getListView().addHeaderView(headerView);
        greatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleArticleLike();
            }
        });
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (article != null) {
                    openUserIntroduce(article.getUserId());
                }
            }
        });
        greatPersonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The likers screen receives only the article id, under "articleId".
                bundle.putString("articleId",article.getId());
                jumpTo(GreatPersonActivity.class,bundle, BasePresenter.AnimaType.LEFT);
            }
        });
    }

    /**
     * Refills every header widget from article and runs on each successful first-page load. Each
     * run re-attaches the click and link listeners, replacing the earlier ones.
     */
    private void bindArticle() {
        List<String> pictures;
        // A video takes precedence: when a path is set, the picture grid is hidden even if
        // pictures exist.
        if (!StringUtils.isEmpty(article.getVideoPath())) {
            videoPlayer.setVisibility(View.VISIBLE);
            pictureGrid.setVisibility(View.GONE);
            try {
                if (videoPlayer != null) {
                    // Any earlier playback is released before the new source is set up, since this
                    // runs again on every refresh.
                    videoPlayer.release();
                }
                // An exception while preparing the player only shows a toast and leaves the player
                // visible.
                videoPlayer.setUp(article.getVideoPath(), 1, "");
                ImageLoader.loadImage(article.getVideoImg(), videoPlayer.thumbImageView);
            } catch (Exception e) {
                ToastUtils.show("播放错误!");
            }
        } else {
            videoPlayer.setVisibility(View.GONE);
            // Collects the nine picture slots in order and skips empty ones. For example, filled
            // slots 1, 4 and 9 become grid indices 0, 1 and 2.
            pictures = new ArrayList<String>();
            if (!StringUtils.isEmpty(article.getPicture1())) {
                pictures.add(article.getPicture1());
            }
            if (!StringUtils.isEmpty(article.getPicture2())) {
                pictures.add(article.getPicture2());
            }
            if (!StringUtils.isEmpty(article.getPicture3())) {
                pictures.add(article.getPicture3());
            }
            if (!StringUtils.isEmpty(article.getPicture4())) {
                pictures.add(article.getPicture4());
            }
            if (!StringUtils.isEmpty(article.getPicture5())) {
                pictures.add(article.getPicture5());
            }
            if (!StringUtils.isEmpty(article.getPicture6())) {
                pictures.add(article.getPicture6());
            }
            if (!StringUtils.isEmpty(article.getPicture7())) {
                pictures.add(article.getPicture7());
            }
            if (!StringUtils.isEmpty(article.getPicture8())) {
                pictures.add(article.getPicture8());
            }
            if (!StringUtils.isEmpty(article.getPicture9())) {
                pictures.add(article.getPicture9());
            }
            if (pictures.size() > 0) {
                pictureGrid.setVisibility(View.VISIBLE);
                pictureGrid.setAdapter(new PictureAdapter(context, pictures));
                pictureGrid.setOnItemClickListerner(new NineGridlayout.a() {
                    @Override
                    public void a(View view, int i) {
                        // The tapped index refers to this compacted list, which is also what the
                        // viewer receives.
                        showPictures(i, pictures);
                    }
                });
            } else {
                pictureGrid.setVisibility(View.GONE);
            }
        }

        if ("1".equals(article.getIsVip())) {
            vipImage.setVisibility(View.VISIBLE);
        } else {
            vipImage.setVisibility(View.GONE);
        }

        if ("1".equals(article.getIsFabulous())) {
            greatStatusImage.setImageResource(R.mipmap.icon_integral_praise1);
        } else {
            greatStatusImage.setImageResource(R.mipmap.icon_integral_praise);
        }

        // The follow button is hidden on the user's own article, and the click handler below
        // checks the same condition again.
        if (article.getUserId().equals(AppConfig.UserSession.getUserId())) {
            attentButton.setVisibility(View.GONE);
        } else {
            attentButton.setVisibility(View.VISIBLE);
            if ("1".equals(article.getIsFollow())) {
                attentButton.setTextColor(context.getResources().getColor(R.color.text_gray_color));
                attentButton.setBackgroundResource(R.drawable.bg_unattent_view);
                attentButton.setText("取消关注");
            } else {
                attentButton.setTextColor(context.getResources().getColor(R.color.enterprise_color));
                attentButton.setBackgroundResource(R.drawable.bg_attent_view);
                attentButton.setText("+关注");
            }
        }

        attentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!article.getUserId().equals(AppConfig.UserSession.getUserId())) {
                    toggleFollow(article);
                }
            }
        });

        if (StringUtils.isEmpty(article.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(article.getContent());
            // Returning false leaves the long press unconsumed, so default handling may still run
            // after the copy.
            contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClipboardUtils.copyText(context,article.getContent());
                    showToast("已复制到粘贴板");
                    return false;
                }
            });
            // Link spans are built from the same content text. Only strings that StringUtils.isUrl
            // accepts are opened with an ACTION_VIEW intent; other taps are only logged.
            LinkTextUtil.setLinkText(new SpannableString(article.getContent()), contentText, R.color.blue, new LinkTextUtil.LinkClickListener() {
                @Override
                public void onLinkClick(String s) {
                    LogUtils.log(s + "======");
                    if (StringUtils.isUrl(s)) {
                        Uri url = Uri.parse(s);
                        Intent it = new Intent(Intent.ACTION_VIEW, url);
                        context.startActivity(it);
                    }
                }
            });
        }

        commentNumText.setText("0".equals(article.getCommentnum()) ? "0" : article.getCommentnum());
        gradeText.setText(article.getGradeId());
        // The server time string is parsed, converted to milliseconds and then passed to
        // formatRelativeTime.
        createTimeText.setText(DateUtil.formatRelativeTime(DateUtil.toMillis(DateUtil.parseDate(article.getCreateTime()))));
        locationText.setText(StringUtils.isEmpty(article.getLocation()) ? "" : article.getLocation());
        nickNameText.setText(article.getNickName());
        ImageLoader.loadImage(article.getHeadimgurl(), avatarView, R.mipmap.ic_default_header);
    }

    /**
     * 处理图片显示
     */
    private void showPictures(int position, List<String> pictures) {
        // The viewer receives the start index under "position" and all URLs wrapped in a PicBean
        // under "data".
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        PicBean pictureBean = new PicBean();
        pictureBean.setPicUrl(pictures);
        bundle.putSerializable("data", pictureBean);
        jumpTo(ViewPicActivitiy.class, bundle, BasePresenter.AnimaType.UP);
    }

    /**
     * 用户关注或取消关注
     */
    private void toggleFollow(final ArticleBean article) {
        if (article != null) {
            // The current follow flag chooses the call: "1" sends an unfollow and anything else
            // sends a follow. The flag itself changes only in reply branches 400 and 391.
            if ("1".equals(article.getIsFollow())) {
                showDialog("关注取消中...");
                // The request starts after a 1000 ms delay on messageHandler while the progress
                // dialog is showing.
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        netManager.appintegralremoveUserFollow(AppConfig.UserSession.getUserId(), article.getUserId(), messageHandler);
                    }
                }, 1000);
            } else {
                showDialog("关注中...");
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        netManager.appintegralattentUser(AppConfig.UserSession.getUserId(), article.getUserId(), article.getId(), messageHandler);
                    }
                }, 1000);
            }
        }
    }

    /**
     * 获取举报类型
     */
    public void loadReportTypes() {
        showDialog("加载中...");
        // The reply (547) opens the report dialog.
        netManager.appintegralgetReportType(messageHandler);
    }

    /**
     * 点赞评论
     */
    public void toggleCommentLike(int position) {
        requestType = 1;
        this.position = position;
        // Comment likes pass an empty article id plus the comment id, and the requested state is
        // the opposite of the current flag.
        netManager.appintegralupdateIsFabulous(AppConfig.UserSession.getUserId(), "", adapter.getComments().get(position).getId(), adapter.getComments().get(position).getIsFabulous().equals("1") ? "0" : "1", messageHandler);
        // The change is applied before the reply arrives. For example, a comment with isFabulous
        // "0" and greatnum "5" sends "1", switches to "1" and shows "6"; Integer.parseInt throws
        // on a non-numeric count.
        adapter.getComments().get(this.position).setIsFabulous(adapter.getComments().get(this.position).getIsFabulous().equals("1") ? "0" : "1");
        if(adapter.getComments().get(this.position).getIsFabulous().equals("1")){
            adapter.getComments().get(this.position).setGreatnum(""+(Integer.parseInt(adapter.getComments().get(this.position).getGreatnum())+1));
        }else{
            adapter.getComments().get(this.position).setGreatnum(""+(Integer.parseInt(adapter.getComments().get(this.position).getGreatnum())-1));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 点赞文章
     */
    public void toggleArticleLike(){
        requestType = 2;
        // Article likes pass the article id and an empty comment id; otherwise this mirrors
        // toggleCommentLike.
        netManager.appintegralupdateIsFabulous(AppConfig.UserSession.getUserId(), article.getId(), "", "1".equals(article.getIsFabulous()) ? "0" : "1", messageHandler);
        article.setIsFabulous("1".equals(article.getIsFabulous()) ? "0" : "1");
        if ("1".equals(article.getIsFabulous())) {
            // The count and icon change at once, while the likers list refreshes only after the
            // 407 reply.
            article.setGreatnum("" + (Integer.parseInt(article.getGreatnum()) + 1));
            greatStatusImage.setImageResource(R.mipmap.icon_integral_praise1);
        } else {
            article.setGreatnum("" + (Integer.parseInt(article.getGreatnum()) - 1));
            greatStatusImage.setImageResource(R.mipmap.icon_integral_praise);
        }
        // A type 2 event tells listeners that this article's like state changed.
        CommentNumEvent dataChange = new CommentNumEvent(article.getId());
        dataChange.setType(2);
        RxBus.getInstance().post(dataChange);
    }

    /**
     * 打开用户信息
     *
     * @param userId 用户id
     */
    public void openUserIntroduce(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        jumpTo(IntroduceActivity.class, bundle, BasePresenter.AnimaType.LEFT);
    }

    @Override
    public void onRefresh() {
        // Stops any running load-more spinner, then restarts from page 1 with size 15; the reply
        // is handled in the 404 branch.
        view.getRefreshLayout().setLoading(false);
        page = 1;
        netManager.appintegralfollowqueryArticlecomment(page + "", "15", article.getId(), AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Shows the refresh spinner here, because onRefresh itself never turns it on.
        view.getRefreshLayout().showRefreshing();//设置自动刷新
        onRefresh();
    }

    @Override
    public void onLoading() {
        // Incremented before the request so that a failure can roll it back in processMessage.
        page++;
        netManager.appintegralfollowqueryArticlecomment(page + "", "15", article.getId(), AppConfig.UserSession.getUserId(), messageHandler);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // i counts the header as position 0, so i - 1 is the comment index, and size >= i keeps i
        // - 1 inside the list. With three comments, i = 3 maps to comment index 2.
        if (adapter != null && adapter.getComments() != null && adapter.getComments().size() >= i) {
            if (i == 0) {

            } else {
                // Only the signed-in user's own comments offer deletion; the reply is handled in
                // the 546 branch.
                if (AppConfig.UserSession.getUserId().equals(adapter.getComments().get(i - 1).getUserId())) {
                    ShopDialogs.getInstance().showConfirmDialogWithCancel(context, "提示", "确认删除此条评论?", true, "取消", "确定", new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            showDialog("删除中...");
                            netManager.appintegraldelArticlecomment(adapter.getComments().get(i - 1).getId(), messageHandler);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {

                }
            }
        }

        // Returns false, so the long press is not consumed.
        return false;
    }
}
