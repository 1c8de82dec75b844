/*
 * Feeds a list view with sign-up entries, each row showing an avatar, a name and an address, and
 * opening a person-details screen when the avatar is tapped. The constructor must run before any
 * row is built, because it initializes Fresco image loading and injects the Navigator through the
 * activity graph of the given context. Entries only accumulate through notifyDatas. getView reads
 * them by position and reuses inflated rows through a ViewHolder kept in the view tag.
 */
package com.evdeto.ui.module.challenge.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.Injector;
import com.evdeto.data.api.model.challengeParser.SignParser;
import com.evdeto.ui.misc.Navigator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UnStartAdapter extends BaseAdapter {

    private Context mContext;
    @Inject Navigator navigator;

    private List<SignParser> signParserList;

    /**
     * Injection reaches the activity graph through the given context, and the navigator field is
     * null until it returns, so avatar clicks depend on this call having run.
     */
    public UnStartAdapter(Context context) {
        this.mContext = context;
        signParserList = new ArrayList<SignParser>();
        Fresco.initialize(context);
        Injector.obtainActivityGraph(context).inject(this);
    }

    /**
     * Appends the given entries to those already held and then refreshes the list, so passing the
     * same list twice shows each entry twice.
     */
    public void notifyDatas(List<SignParser> signParsers) {
           signParserList.addAll(signParsers);
          notifyDataSetChanged();
      }

    @Override
    public int getCount() {
        return signParserList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.challenge_enter_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SignParser signParser = signParserList.get(position);
        String headUrl = signParser.getAvatar();
        String name = signParser.getCustName();
        String address = signParser.getAddress();

        // With an empty or null avatar URL the image is cleared, so a reused view does not keep
        // whatever it showed before.
        if (!TextUtils.isEmpty(headUrl))
            viewHolder.friendsHead.setImageURI(Uri.parse(headUrl+"!120"));
        else
            viewHolder.friendsHead.setImageURI(null);
        viewHolder.friendsName.setText(name);
        viewHolder.address.setText(address);

        // A new listener replaces the old one each time the row is bound, so a reused row always
        // opens the entry now at this position rather than an earlier one.
        viewHolder.friendsHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read only when the avatar is tapped and stored as the "custId" extra
                // on the navigator before the details screen is opened.
                String custId = signParser.getId();
                navigator.putExtra("custId",custId);
                navigator.toPerDetailsActivity();
            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once from the inflated challenge_enter_item layout
     * and then reused.
     */
    private class ViewHolder {
        RelativeLayout hasSignL;
        TextView friendsName;
        TextView address;
        SimpleDraweeView friendsHead;
        View rootView;

        public ViewHolder(View rootView) {
          hasSignL = (RelativeLayout)rootView.findViewById(R.id.hasSignL);
          friendsName = (TextView)rootView.findViewById(R.id.friend_name);
          address = (TextView)rootView.findViewById(R.id.address);
          friendsHead = (SimpleDraweeView)rootView.findViewById(R.id.friends_head);
          this.rootView = rootView;
        }
    }

}
