/*
 * Searches users by nickname and lets the user follow or unfollow them from the results. The
 * keyboard search action starts a paged search driven by page numbers on a BehaviorSubject shared
 * with SearchAdapter. The adapter also handles pull-to-refresh and receives each page of results.
 * It calls back through getFocusItem with an item's map, and the relation value in that map picks
 * a follow or unfollow request. Typing only toggles the clear icon; a search runs only on the
 * search action.
 */
package com.evdeto.ui.module.challenge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SocialAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxErr;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.components.BaseActivity;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.challenge.adapter.SearchAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * The activity is its own editor-action, click and text listener, which setListener registers, and
 * init hands it to the adapter as its FocusInterface.
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        View.OnClickListener, TextWatcher, SearchAdapter.FocusInterface {
    @Bind(R.id.find_icon)
    ImageView findIcon;
    @Bind(R.id.find_input)
    EditText findInput;
    @Bind(R.id.input_L)
    RelativeLayout inputL;
    @Bind(R.id.searchListView)
    PullToRefreshListView searchListView;
    @Bind(R.id.clearIcon)
    ImageView clearIcon;
    @Inject
    Navigator navigator;
    @Bind(R.id.viewLine)
    View viewLine;
    /**
     * Carries page numbers. It is created in init before the adapter so both share it, and as a
     * BehaviorSubject it replays its latest value to each new subscriber.
     */
    private BehaviorSubject<Integer> subject;
    private SearchAdapter adapter;
    private String custName;//搜索的昵称
    /**
     * Counts the searches, so a search of the same nickname also ends the earlier request chain.
     */
    private int searchNo;
    /**
     * Sent as a string with every page request.
     */
    private int pageSize = 20;//每页显示item数量
    @Inject
    RxCompenent rxCompenent;
    @Inject
    RxErr rxErr;
    @Inject
    SocialAPI socialAPI;
    @Inject
    PersonalAPI personalAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();
        setListener();

    }

    private void init() {
        subject = BehaviorSubject.create();
        // The adapter gets the shared subject, the list and this activity as its focus callback.
        adapter =  new SearchAdapter(this, subject, searchListView,this);
        // BOTH enables pulling from the top and from the bottom; setListener routes both to the
        // adapter.
        searchListView.setMode(PullToRefreshBase.Mode.BOTH);
        // A fully transparent cache hint and selector keep list rows from being tinted while
        // scrolling or pressed.
        searchListView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        searchListView.getRefreshableView().setSelector(new ColorDrawable(Color.parseColor("#00000000")));
        searchListView.setAdapter(adapter);
        getContentTitle().setText("搜索好友");
    }

    private void setListener() {
        clearIcon.setOnClickListener(this);
        findInput.setOnEditorActionListener(this);
        searchListView.setOnRefreshListener(adapter);
        findInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearIcon:
                // Clearing the text makes onTextChanged hide the clear icon.
                findInput.setText("");
                break;
        }
    }

    /**
     * 搜索好友
     */
    private void searchFriends(String custName) {
        // Every page number emitted on subject triggers getFriendsList for that page. Results go
        // to the adapter, and errors go to rxErr.networkErr. Once a later search has raised
        // searchNo, this chain ends at the next page number and drops an answer still on its
        // way, so only the current query is sent and shown.
        final int search = ++searchNo;
        // Paging starts at page 1: the adapter's pull-down resets its page and pushes 1, which
        // the new chain gets first and which ends the earlier one.
        adapter.onPullDownToRefresh(searchListView);
        // Page 1 is pushed before this subscribe, so the new chain gets it only through the
        // BehaviorSubject's replay. Example: searching "a" sets searchNo to 1. Searching "b" sets
        // it to 2 and pushes 1, so chain 1's takeWhile sees 1 != 2 and completes, while chain 2
        // requests page 1 of "b".
        getSubscriptions().add(subject.asObservable()
                .takeWhile(integer -> search == searchNo)
                .compose(rxCompenent.applyNetWorkProcess(integer ->
                        socialAPI.getFriendsList(custName,
                                String.valueOf(integer), String.valueOf(pageSize), "")))
                .compose(rxCompenent.applyErrProcess(getString(R.string.default_err_info),
                        err -> adapter.pageFailed()))
                .compose(rxCompenent.applySuccessProcess())
                .filter(parser -> search == searchNo)
                .subscribe(adapter, rxErr.networkErr));
    }

    private void addFocus(String custId){
        // Sends the follow request off the main thread and shows a short toast on the main thread
        // once rxCompenent's success step passes it. The adapter's list is not changed here.
        getSubscriptions().add(personalAPI.addFocus(custId,"")
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.applyErrProcess())
                .compose(rxCompenent.applySuccessProcess())
                .subscribe(new RxSubscriber<SuperParser>() {
                    @Override
                    public void onNext(SuperParser superParser) {
                        super.onNext(superParser);
                        Toast.makeText(SearchActivity.this,"已添加关注",Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    private void cancelFocus(String custId){
        // Same chain as addFocus, but it calls deleteFocus and shows the unfollow toast.
        getSubscriptions().add(personalAPI.deleteFocus(custId,"")
        .subscribeOn(Schedulers.io())
           .share()
           .observeOn(AndroidSchedulers.mainThread())
           .compose(rxCompenent.applyErrProcess())
           .compose(rxCompenent.applySuccessProcess())
           .subscribe(new RxSubscriber<SuperParser>() {
              @Override
              public void onNext(SuperParser superParser) {
               super.onNext(superParser);
                   Toast.makeText(SearchActivity.this,"取消关注",Toast.LENGTH_SHORT).show();
               }
               })
        );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Reads the field before the edit: an empty field hides the icon, and a non-empty one
        // leaves the icon to onTextChanged.
        boolean showDel = findInput.getText().toString().length() >= 1;
        if (!showDel) {
            clearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked after the edit, so the icon shows for one or more characters and hides once the
        // field is empty.
        boolean showDel = findInput.getText().toString().length() >= 1;
        if (showDel) {

            clearIcon.setVisibility(View.VISIBLE);

        } else {

            clearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; other actions return false so their default
        // handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            custName = findInput.getText().toString();
            if (!TextUtils.isEmpty(custName)) {
                // The field is cleared before searching, so the query lives on only in custName,
                // and the clear icon is hidden.
                findInput.setText("");
                hideSoftInput(findInput.getWindowToken());
                searchFriends(custName);
            } else {
                // An empty query sends no request and still consumes the action.
                Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void getFocusItem(Map<String, String> map) {
        // followRelation "0" sends a follow, and any other value, including a missing key, sends
        // an unfollow. Example: followRelation "1" with custId "42" calls cancelFocus("42").
        String followRelation = map.get("followRelation");
        String custId = map.get("custId");
        if(TextUtils.equals(followRelation,"0")){
            addFocus(custId);
        }else{
            cancelFocus(custId);
        }
    }
}
