/*
 * Base for fragments that inflate their layout once and then reuse it. Only on the first
 * onCreateView does it inflate, bind, initialise and register with the default EventBus, and it
 * does this whatever the subclass is. Every later call returns the cached view. onDestroy
 * unregisters and ignores any error.
 */
package com.example.administrator.qixing.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.example.administrator.qixing.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
	private View mainV;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (null == mainV) {
			// With a null parent, the layout_ attributes on the XML root are not applied against
			// any container.
			mainV = inflater.inflate(setContentViewRes(), null);
			ButterKnife.bind(this, mainV);
			initView(mainV);
			registerEventBus();
		}
		/*这里需要说明一下，并不是重复创建多个view，因为要考虑到Fragment生命周期，
		Detach与Attach时会重新 onCreateView*/
		ViewGroup parent = (ViewGroup) mainV.getParent();
		// After a detach the cached view can still sit in its old parent. Removing it first avoids
		// the error for adding a child that already has a parent.
		if (parent != null) {
			parent.removeView(mainV);
		}
		return mainV;
	}

	private void registerEventBus() {
		try {
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			Log.e("EventBus", "该类中没有注册eventbus");
		}
	}

	protected abstract void initView(View mainV);

	protected abstract int setContentViewRes();

	protected void showToastShort(String str) {
		ToastUtils.showShort(getContext(), str);
	}

	protected void showToastLong(String str) {
		ToastUtils.showLong(getContext(), str);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterEventBus();
	}

	private void unregisterEventBus() {
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {

		}
	}
}
