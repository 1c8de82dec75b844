/*
 * Shows one ranked user's comment screen: a header with avatar, name, value, comment and like
 * counts and follow state, above a list of comments and a grid of likers. onCreate injects
 * dependencies, binds views and calls init, which builds the header and adapters and starts two
 * independent server requests. Their results fill the header and the lists on the main thread.
 * Clicks drive following, private chat and posting. Tapping a comment row records a reply target
 * in isReply, replyId and postName, which the next send reads and then clears.
 */
package com.evdeto.ui.module.rank;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.RankAPI;
import com.evdeto.data.api.model.RankParser.CommentAndLikeListParser;
import com.evdeto.data.api.model.RankParser.CommentDetailParser;
import com.evdeto.data.api.model.RankParser.CommentParser;
import com.evdeto.data.api.model.RankParser.EnvlpRankParser;
import com.evdeto.data.api.model.RankParser.LikeParser;
import com.evdeto.data.api.model.RankParser.RunRankParser;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.ImUtil;
import com.evdeto.data.rxjava.ErrCallback;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.rank.adapter.CommentAdapter;
import com.evdeto.ui.module.rank.adapter.ZanAdapter;
import com.evdeto.util.DigistUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener {

    @Bind(R.id.comment_listView)
    ListView                commentListView;
    @Bind(R.id.commentL)
    RelativeLayout          commentL;
    @Bind(R.id.comment_input)
    EditText                commentInput;
    @Bind(R.id.send)
    TextView                send;
    @Bind(R.id.comment_send)
    RelativeLayout          commentSend;

    /**
     * Header layout inflated in init and added to the list, so list positions run one ahead of
     * commentParserList indexes.
     */
    private View                        rootView;
    private ViewHolder                  viewHolder;
    private CommentAdapter              commentAdapter;
    private ZanAdapter                  zanAdapter;

    /**
     * Backing lists handed to the adapters in init. commentParserList is the same object that both
     * the comment adapter and the position mappings in this class use.
     */
    private List<CommentParser> commentParserList;
    private List<LikeParser> likeParserList;

    /**
     * Intent extra keys read in init. CUST_ID is also the key passed to the navigator when the
     * profile screen is opened.
     */
    public final static String RANK_TYPE  = "rankType";
    public  final static String    CUST_ID            = "custId";
    public static final String TAG_FOCUSED = "focused";
    public static final String TAG_UNFOCUSED = "unfocused";

    private String rankType;
    private String custId;
    private EnvlpRankParser packParser;
    private RunRankParser disRankParser;
    /**
     * 0 means the current user does not follow custId, and onClick uses it to choose between
     * adding and cancelling. Only setHeadDatas and the two follow callbacks change it.
     */
    private int followRelation;
    /**
     * replyId and postName are set together in onItemClick, and are only read by createParser and
     * the send branch while isReply is true.
     */
    private String replyId;
    /**
     * headUrl and custName come from the detail response. Until that response arrives they are
     * null, and the chat click passes them on as null.
     */
    private String headUrl;
    private String custName;
    private String postName;

    private boolean isReply = false;

    @Inject Navigator    navigator;
    @Inject RankAPI      rankAPI;
    @Inject RxCompenent  rxCompenent;
    @Inject RxErr        rxErr;
    @Inject
    PersonalAPI personalAPI;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because init issues requests through rankAPI and rxCompenent.
        getActivityGraph().inject(this);
        // Fresco must be initialized before a layout containing SimpleDraweeView is inflated, so
        // this call has to come before setContentView.
        Fresco.initialize(this);
        setContentView(R.layout.comment_details);
        // Binding after setContentView fills the @Bind fields that init and setListener rely on.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init(){
        setTitle("评论详情");
        rankType = this.getIntent().getStringExtra(RANK_TYPE);
        custId = this.getIntent().getStringExtra(CUST_ID);

        likeParserList = new ArrayList<>();
        commentParserList = new ArrayList<>();
        rootView = LayoutInflater.from(this).inflate(R.layout.comment_details_head, null);
        viewHolder = new ViewHolder(rootView);
        // Adding the header before setAdapter keeps it valid on platform versions that reject
        // headers added afterwards. The header takes list position 0.
        commentListView.addHeaderView(rootView);

        zanAdapter = new ZanAdapter(this,likeParserList);
        commentAdapter = new CommentAdapter(this,commentParserList);
        viewHolder.zanGridView.setAdapter(zanAdapter);
        commentListView.setAdapter(commentAdapter);

        // Both requests start at once and are not ordered. The header and the lists fill in
        // whichever order the responses arrive.
        getCommentDetail(custId,rankType);
        getCommentAndLike(custId,rankType);
    }

    private void setListener(){
        viewHolder.headImg.setOnClickListener(this);
        viewHolder.chatIcon.setOnClickListener(this);
        viewHolder.addFocus.setOnClickListener(this);
        viewHolder.focusTxt.setOnClickListener(this);
        viewHolder.chatTxt.setOnClickListener(this);
        viewHolder.addFocus.setOnClickListener(this);
        commentListView.setOnItemClickListener(this);
        send.setOnClickListener(this);
        viewHolder.commentIcon.setOnClickListener(this);
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // Because the header takes position 0, comment i sits at position i+1, so
                    // size() selects the last comment. With 3 comments, setSelection(3) scrolls to
                    // the third comment row.
                    commentListView.setSelection(commentParserList.size());
                }else {
                    commentListView.setSelection(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.headImg:
                if(!TextUtils.isEmpty(custId)){
                    navigator.putExtra(CUST_ID,custId);
                    navigator.toPerDetailsActivity();
                }
                break;
            case R.id.chat:
            case R.id.chat_txt:
                // Chat is refused when the shown user is the logged-in user, compared by the id
                // held in UserCache.
                if (TextUtils.equals(custId,UserCache.getId())){
                    Toast.makeText(this,"不可与本人聊天",Toast.LENGTH_SHORT).show();
                }else {
                    if(!TextUtils.isEmpty(custId)){
                        ImUtil.startPrivateChat(this,custId,custName,headUrl);
                    }
                }
                break;
            case R.id.send:
                String content = commentInput.getText().toString();
                if (TextUtils.isEmpty(content)){
                    Toast.makeText(this,"输入内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    // createParser reads isReply, so it must run before isReply is reset below.
                    CommentParser commentParser = createParser(content);
                    // The new comment is added to the list and shown before addComment's response
                    // arrives.
                    commentParserList.add(commentParser);
                    commentAdapter.notifyCommentDatas(commentParserList);
                    commentListView.setSelection(commentParserList.size());

                    // A reply sends the target's id; a plain comment sends an empty reply id.
                    if (isReply){
                        addComment(custId,rankType,replyId,content);
                    }
                    else {
                        addComment(custId,rankType,"",content);
                    }
                    // Clearing the reply state and the hint here makes each reply target apply to
                    // one send only.
                    isReply = false;
                    commentInput.setText("");
                    commentInput.setHint("");
                }
                break;
            case R.id.comment:
                // Tapping the comment icon drops any pending reply target and its hint.
                isReply = false;
                commentInput.setText("");
                commentInput.setHint("");
                break;
            case R.id.focus_txt:
            case R.id.add_focus:
                if (TextUtils.equals(custId,UserCache.getId())){
                    Toast.makeText(this,"本人不可关注",Toast.LENGTH_SHORT).show();
                }else {
                    // A relation of 0 means not following, so the tap follows; any other value
                    // cancels. The header only changes after the server confirms, in the request
                    // callbacks.
                    if (followRelation == 0){
                        addFocus(custId);
                    }
                    else {
                        cancelFocus(custId);
                    }
                }
                break;
        }
    }

    /**
     * Builds a local comment posted as the current user, taken from UserCache. Without a reply
     * target, both reply fields are empty strings rather than null.
     */
    private CommentParser createParser(String contentString){
        CommentParser commentParser = new CommentParser();
        commentParser.setPostCustId(UserCache.getId());
        commentParser.setContent(contentString);
        commentParser.setPostAvatar(UserCache.getAvatar());
        commentParser.setPostName(UserCache.getCustName());
        if (!isReply){
            commentParser.setReplyCustId("");
            commentParser.setReplyName("");
        }
        else {
            commentParser.setReplyName(postName);
            commentParser.setReplyCustId(replyId);
        }
        return commentParser;
    }


    /**
     * onNext replaces the like list reference with the server's list. The server's comments are
     * put ahead of any comment already sent from this screen, so those stay shown.
     */
    private void getCommentAndLike(String custId,String rankType){
        getSubscriptions().add(rankAPI.getCommentAndLike(custId,rankType,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<CommentAndLikeListParser>applyErrProcess())
                .compose(rxCompenent.<CommentAndLikeListParser>applySuccessProcess())
                .subscribe(new RxSubscriber<CommentAndLikeListParser>(){
                    @Override
                    public void onNext(CommentAndLikeListParser commentAndLikeListParser) {
                        super.onNext(commentAndLikeListParser);
                        likeParserList = commentAndLikeListParser.getLikeList();
                        commentParserList.addAll(0, commentAndLikeListParser.getCommentList());
                        zanAdapter.notifyZanDatas(likeParserList);
                        commentAdapter.notifyCommentDatas(commentParserList);
                    }
                }));
    }

    /**
     * observeOn delivers onNext on the main thread, so setHeadDatas can touch views directly.
     */
    private void getCommentDetail(String custId ,String rankType){
        getSubscriptions().add(rankAPI.getCommentDetails(custId,rankType,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<CommentDetailParser>applyErrProcess())
                .compose(rxCompenent.<CommentDetailParser>applySuccessProcess())
                .subscribe(new RxSubscriber<CommentDetailParser>(){
                    @Override
                    public void onNext(CommentDetailParser commentDetailParser) {
                        super.onNext(commentDetailParser);
                        setHeadDatas(commentDetailParser);
                    }
                }));
    }

    private void setHeadDatas(CommentDetailParser commentDetailParser){
        headUrl = commentDetailParser.getAvatar();
        String value = commentDetailParser.getValue();
        // The counts are turned into strings by concatenation, so setText receives text and does
        // not treat an int as a resource id.
        String commentNum = commentDetailParser.getCommentCount()+"";
        String likeNum = commentDetailParser.getLikeCount()+"";
        followRelation = commentDetailParser.getFollowRelation();

        custName = commentDetailParser.getCustName();
        // The avatar is only requested for a non-empty URL, with "!120" appended to it as is.
        if (!TextUtils.isEmpty(headUrl)){
            viewHolder.headImg.setImageURI(Uri.parse(headUrl+"!120"));
        }
        viewHolder.name.setText(custName);
        viewHolder.commentNum.setText(commentNum);
        viewHolder.zanNum.setText(likeNum);
        // For rankType "5" the value is shown as given with the 元 unit. For any other type it is
        // divided by 1000 and labelled km; for example "12345" becomes "12.345" before
        // DigistUtils.saveTwoDecimal formats it.
        if (TextUtils.equals(rankType,"5")){
            viewHolder.miles.setText(DigistUtils.saveTwoDecimal(value));
            viewHolder.milesKm.setText("元");
        }else {
            viewHolder.miles.setText(DigistUtils.saveTwoDecimal(Float.parseFloat(value)/1000+""));
            viewHolder.milesKm.setText("km");
        }

        // followRelation is passed as text because judgeFocus compares strings.
        judgeFocus(followRelation+"");
    }

    private void addComment(String custId,String rankType,String replyId,String content){
        getSubscriptions().add(rankAPI.addComment(custId,rankType,replyId,content,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess(new ErrCallback<SuperParser>(){
                    @Override
                    public void call(SuperParser superParser) {
                        Toast.makeText(CommentActivity.this,"评论失败",Toast.LENGTH_SHORT).show();
                    }
                }))
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>(){
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(CommentActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void judgeFocus(String relation){
        // Only "0" gets the not-followed look. Every other value gets the followed background and
        // gray text, and both cases use the same label.
        if (TextUtils.equals(relation,"0")){
            viewHolder.addFocus.setBackgroundResource(R.mipmap.focus_unpress);
            viewHolder.focusTxt.setText("关注");
            viewHolder.focusTxt.setTextColor(getResources().getColor(R.color.text_color_white));
        }else {
            viewHolder.addFocus.setBackgroundResource(R.mipmap.focus_action);
            viewHolder.focusTxt.setText("关注");
            viewHolder.focusTxt.setTextColor(getResources().getColor(R.color.text_color_gray));
        }
    }

    private void addFocus(String custId){
        getSubscriptions().add(personalAPI.addFocus(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>(){
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        // Set only after the server succeeds, so the next tap on the follow
                        // controls cancels instead of adding again.
                        followRelation = 1;
                        judgeFocus(followRelation+"");
                        Toast.makeText(CommentActivity.this,"添加关注",Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void cancelFocus(String custId){
        getSubscriptions().add(personalAPI.deleteFocus(custId, "")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<SuperParser>applyErrProcess())
                .compose(rxCompenent.<SuperParser>applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>(){
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        // Reset to 0 so the next tap follows again.
                        followRelation = 0;
                        judgeFocus(followRelation+"");
                        Toast.makeText(CommentActivity.this,"关注取消",Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header view
        if (position != 0){
            // Subtracting 1 undoes the header offset: tapping position 2 selects commentParserList
            // index 1.
            CommentParser commentParser = commentParserList.get(position-1);
            String postCustId = commentParser.getPostCustId();
            // Own comments, and comments whose poster name is empty, cannot become reply targets;
            // neither case changes the reply state.
            if (TextUtils.equals(postCustId, UserCache.getId())){
                Toast.makeText(this,"不能回复本人评论",Toast.LENGTH_SHORT).show();
            }else {
                String name = commentParser.getPostName();
                if (TextUtils.isEmpty(name)){
                    Toast.makeText(this,"不能回复该用户",Toast.LENGTH_SHORT).show();
                }
                else{
                    // These three fields stay set until a send, or a tap on the comment icon,
                    // clears isReply.
                    replyId = postCustId;
                    postName = name;
                    isReply = true;
                    commentInput.setHint("回复"+postName+":");
                    commentInput.setHintTextColor(getResources().getColor(R.color.text_color_gray2));
                }
            }
        }
    }

    /**
     * Holds the header's views, looked up once from rootView. The clickable ones among them carry
     * the ids that onClick switches on.
     */
    private class ViewHolder{
        TextView name;
        TextView miles;
        TextView milesKm;
        TextView commentNum;
        TextView zanNum;
        TextView chatTxt;
        TextView focusTxt;
        ImageView commentIcon;
        ImageView zanIcon;
        ImageView addFocus;
        SimpleDraweeView headImg;
        ImageView chatIcon;
        View rootView;
        GridView zanGridView;

        public ViewHolder(View rootView){
            this.headImg = (SimpleDraweeView) rootView.findViewById(R.id.headImg);
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.miles = (TextView) rootView.findViewById(R.id.miles);
            this.milesKm = (TextView) rootView.findViewById(R.id.mile_km);
            this.commentIcon = (ImageView) rootView.findViewById(R.id.comment);
            this.commentNum = (TextView) rootView.findViewById(R.id.comment_num);
            this.zanIcon = (ImageView) rootView.findViewById(R.id.zan);
            this.zanNum = (TextView) rootView.findViewById(R.id.zan_num);
            this.focusTxt = (TextView) rootView.findViewById(R.id.focus_txt);
            this.addFocus = (ImageView) rootView.findViewById(R.id.add_focus);
            this.chatTxt = (TextView) rootView.findViewById(R.id.chat_txt);
            this.chatIcon = (ImageView) rootView.findViewById(R.id.chat);
            this.zanGridView = (GridView) rootView.findViewById(R.id.zan_gridView);
            this.rootView = rootView;
        }
    }
}
