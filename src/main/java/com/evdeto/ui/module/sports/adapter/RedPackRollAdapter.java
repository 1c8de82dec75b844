/*
 * Shows red-packet claims two per row: row p shows entries 2p and 2p+1, each with an avatar and a
 * "name claimed money red packet" message. The row count is half the list size rounded down, so an
 * odd last entry is not shown. notifyDatas replaces the list, and consturctDatas appends sample
 * entries to the current one.
 */
package com.evdeto.ui.module.sports.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.api.model.SportParser.RedPackParser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class RedPackRollAdapter extends  BaseAdapter {

   private List<RedPackParser> redPackParserList;
   private int index = 0;
   private ListView rollView;
   private boolean isRoll = true;
   private Context mContext;

   /**
    * A null list becomes an empty ArrayList so size() is safe. A non-null list is kept by
    * reference, not copied.
    */
   public RedPackRollAdapter(ListView rollView, List<RedPackParser> redPackParserList) {
      this.redPackParserList = redPackParserList;
      if(this.redPackParserList==null){
         this.redPackParserList = new ArrayList<>();
      }
      this.rollView = rollView;

   }

   /**
    * Appends 26 entries (i from 0 to 25) with fixed avatar, name and money "0" to "25". It does
    * not notify the list view, so the caller has to refresh it.
    */
   public void consturctDatas(){
      for(int i=0;i<=25;i++){
         RedPackParser packParser = new RedPackParser();
         packParser.setAvatar("http://pic.nipic.com/2007-11-08/2007118192311804_2.jpg");
         packParser.setCustName("测试");
         packParser.setMoney(i+"");
         redPackParserList.add(packParser);
      }

   }

   public void setIsRoll(boolean isRoll){
      this.isRoll = isRoll;
   }

   /**
    * Returns the live list that the rows are read from.
    */
   public List<RedPackParser> getRedPackParserList() {
      return redPackParserList;
   }

   /**
    * A null list is ignored. A new list replaces the current one.
    */
   public void notifyDatas(List<RedPackParser> redPackParserList){
      if(redPackParserList!=null) {
         this.redPackParserList = redPackParserList;
         notifyDataSetChanged();
      }
   }

   @Override
      public int getCount() {
          // Counts whole pairs: 6 entries give 3 rows, 5 give (5-1)/2 = 2 rows with the fifth
          // unused, and 0 or 1 give none.
          return redPackParserList.size()%2==0 ? (redPackParserList.size() / 2): ((redPackParserList.size() - 1) / 2);
   }

   @Override
   public Object getItem(int position) {
      return redPackParserList.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder viewHolder;
      // The context comes from the parent on each call, so the constructor needs none and mContext
      // is null until the first row is built.
      mContext = parent.getContext();
      if (convertView == null) {
         convertView = LayoutInflater.from(mContext).inflate(R.layout.red_roll_item, null);
         viewHolder = new RedPackRollAdapter.ViewHolder(convertView);
         convertView.setTag(viewHolder);
      } else {
         viewHolder = (RedPackRollAdapter.ViewHolder) convertView.getTag();
      }
      // Row 1 reads entries 2 and 3. getCount keeps 2p+1 below the list size.
      RedPackParser redPackParser1 = redPackParserList.get(position*2);
      RedPackParser redPackParser2 = redPackParserList.get(position*2+1);
      viewHolder.userImg1.setImageURI(Uri.parse(redPackParser1.getAvatar()));
      viewHolder.userImg2.setImageURI(Uri.parse(redPackParser2.getAvatar()));
      // Builds "name claimed money red packet" from the entry's name and money strings.
      String msg1 = redPackParser1.getCustName()+"领取了"+redPackParser1.getMoney()+"红包";
      String msg2 = redPackParser2.getCustName()+"领取了"+redPackParser2.getMoney()+"红包";
      viewHolder.msg1.setText(msg1);
      viewHolder.msg2.setText(msg2);

      return convertView;
   }

    /**
     * Holds the row's two avatar and message pairs, looked up by id once per inflated row.
     */
    public class ViewHolder{
       SimpleDraweeView userImg1,userImg2;
       TextView msg1,msg2;
       View rootView;
       public ViewHolder(View rootView) {
          this.userImg1 = (SimpleDraweeView) rootView.findViewById(R.id.user_img);
          this.userImg2 = (SimpleDraweeView) rootView.findViewById(R.id.user_img2);
          this.msg1 = (TextView) rootView.findViewById(R.id.message);
          this.msg2 = (TextView) rootView.findViewById(R.id.message2);
          this.rootView = rootView;
         }

    }

}
