/*
 * Shows a horizontal list of people passed in through the launching Intent, and scrolls to the one
 * whose id was also passed. onCreate injects dependencies, inflates the layout and binds the
 * RecyclerView. init then builds the adapter, and setListener attaches a click handler that closes
 * the activity. Follow toggles from the adapter arrive in getIsFocus, which calls the add or
 * delete follow API and shows a toast on success.
 */
package com.evdeto.ui.module.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.PersonalAPI;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.SuperParser;
import com.evdeto.data.api.model.socialparser.FriendsListParser;
import com.evdeto.data.api.model.socialparser.FriendsParser;
import com.evdeto.data.rxjava.RxCompenent;
import com.evdeto.data.rxjava.RxSubscriber;
import com.evdeto.ui.misc.Navigator;
import com.evdeto.ui.module.social.adapter.FriendsDialogAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendsDialogActivity extends Activity implements FriendsDialogAdapter.FocusInterface {
    /**
     * Intent extra keys: PARSER holds a serializable FriendsListParser, and CUSTID holds the id to
     * scroll to.
     */
    public static String PARSER = "parser";
    public static String POSITION = "position";
    public static String CUSTID = "custId";
    private FriendsDialogAdapter dialogAdapter;
    private List<FriendsParser> parserList;
    private FriendsListParser friendsListParser;
    /**
     * Index of the CUSTID person in the list, or -1 when absent.
     */
    private int posi = 0;
    private LinearLayoutManager linearLayoutManager;
    private Intent intent;
    private String custId;
    @Inject
    Navigator navigator;
    @Inject
    RxCompenent rxCompenent;
    @Inject
    PersonalAPI personalAPI;
    @Inject
    SportsAPI sportsAPI;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and binding come before init, which uses recyclerView. setListener follows
        // init because dialogAdapter is created there.
        Injector.obtainActivityGraph(this).inject(this);
        setContentView(R.layout.horizontal_dialog);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        intent = getIntent();
        friendsListParser = (FriendsListParser) intent.getSerializableExtra(PARSER);
        custId = intent.getStringExtra(CUSTID);
        posi = getPosition(custId, friendsListParser);
        // A missing parser or list falls back to an empty list, so the adapter never receives
        // null.
        if (friendsListParser == null || friendsListParser.getNearbyPersonList() == null) {
            parserList = new ArrayList<>();
        } else
            parserList = friendsListParser.getNearbyPersonList();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dialogAdapter = new FriendsDialogAdapter(this, parserList,this);
        recyclerView.setAdapter(dialogAdapter);
        // Scrolls only for a match past the first item: index 0 is already in view, and -1 means
        // no match.
        if (posi > 0) {
            recyclerView.scrollToPosition(posi);
        }
    }

    /**
     * Linear search by id with TextUtils.equals, so a null custId matches only an item whose id is
     * null. For example, ids [a, b, c] with custId b returns 1.
     */
    private int getPosition(String custId, FriendsListParser friendsListParser) {
        if (friendsListParser == null || friendsListParser.getNearbyPersonList() == null) {
            return -1;
        }
        int posi = 0;
        for (FriendsParser friendsParser : friendsListParser.getNearbyPersonList()) {
            if (TextUtils.equals(custId, friendsParser.getId())) {
                return posi;
            }
            posi++;
        }
        return -1;
    }

    private void setListener() {
        dialogAdapter.setOnItemClickListener(new FriendsDialogAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                // Any item click closes the activity; the clicked view and data are not used.
                finish();
            }
        });
    }

    private void addFocus(String custId){
        // The request runs on the io scheduler, and results are delivered on the main thread after
        // the shared error and success transformers. On the first item it shows a toast and
        // unsubscribes.
        personalAPI.addFocus(custId,"").subscribeOn(Schedulers.io()).share()
                .observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.applySuccessProcess()).subscribe(new RxSubscriber<SuperParser>(){
            @Override
            public void onNext(SuperParser superParser) {
                super.onNext(superParser);
                Toast.makeText(FriendsDialogActivity.this,"添加关注",Toast.LENGTH_SHORT).show();
                unsubscribe();
            }
        });
    }
    private void cancelFocus(String custId){

        personalAPI.deleteFocus(custId,"").subscribeOn(Schedulers.io()).share()
                .observeOn(AndroidSchedulers.mainThread()).compose(rxCompenent.applyBackgrandErrProcess())
                .compose(rxCompenent.applySuccessProcess()).subscribe(new RxSubscriber<SuperParser>(){
            @Override
            public void onNext(SuperParser superParser) {
                super.onNext(superParser);
                Toast.makeText(FriendsDialogActivity.this,"取消关注",Toast.LENGTH_SHORT).show();
                unsubscribe();
            }
        });
    }

    @Override
    public void getIsFocus(Map<String, String> map) {
        String custId = map.get(FriendsAdapter.CUSTID);
        // The value "0" triggers an add; any other value, including a missing key, triggers a
        // cancel.
        String isFocus = map.get("follow_relation");
        if (TextUtils.equals(isFocus,"0")){
            addFocus(custId);
        }else {
            cancelFocus(custId);
        }
    }
}
