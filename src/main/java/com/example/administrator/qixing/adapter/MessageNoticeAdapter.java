/*
 * Draws system messages with MessageAdapter unchanged. The constructor only hands the
 * MessagePromotionBean rows and the context to it.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.bean.MessagePromotionBean;

import java.util.List;

/*系统消息: the same rows as the promotion messages*/
public class MessageNoticeAdapter extends MessageAdapter {

    public MessageNoticeAdapter(List<MessagePromotionBean.DataBean.ListBean> list, Context mContext) {
        super(list, mContext);
    }
}
