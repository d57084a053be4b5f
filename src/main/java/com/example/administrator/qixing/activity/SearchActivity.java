/*
 * Keeps a comma-separated search history in the "qweqwe" preferences under "record", with each
 * entry written as the term followed by a comma, and shows it through csLayout each time the
 * screen resumes. Tapping a history item, or the search button with non-blank input, starts
 * SearchDataListActivity with the term in the "searchText" extra and then closes this screen. A
 * search first updates the stored history: a term already present moves to the front, and a new
 * one is appended at the end. When a new term grows a list of ten or more, the first entry is
 * dropped. The delete button asks for confirmation before writing an empty history.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.util.AlertDialog;
import com.example.administrator.qixing.util.CSLayout;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.TextUtils;

public class SearchActivity extends BaseActicvity {

    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.cs_layout)
    CSLayout csLayout;
    /**
     * Rebuilt on every delete tap; the dialog's button listeners read this field to dismiss the
     * dialog currently shown.
     */
    private AlertDialog myDialog;
    /**
     * Assigned only in onResume and then used by onViewClicked to read and write the history, so
     * clicks rely on the activity having resumed first.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onResume() {
        super.onResume();
        //痕迹数据 " , "分割
        sharedPreferences = getSharedPreferences("qweqwe", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        String temp = sharedPreferences.getString("record", "");
        // split drops trailing empty strings, so "a,b," gives [a, b]; an empty record gives one
        // empty string, not an empty array.
        String[] result = temp.split(",");
        csLayout.loadView(result);
        csLayout.addItemListener(new CSLayout.ItemListener() {
            @Override
            public void registerListener(int position, TextView item) {
                Intent intent = new Intent(SearchActivity.this, SearchDataListActivity.class);
                intent.putExtra("searchText", item.getText().toString());
                startActivity(intent);
                // Closing this screen means going back from the results does not return to the
                // search page.
                finish();
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        titleTV.setText("搜索");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_search;
    }


    @OnClick({R.id.title_back_iv, R.id.iv_delete, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_delete:
                if (ClickUtil.isFastClick()) {
                    // Asks for confirmation; only the positive button clears the history.
                    myDialog = new AlertDialog(this).builder();
                    try {
                        myDialog.setGone().setTitle("提示")
                                .setMsg("确定清空历史记录吗？")
                                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        myDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The layout is hidden directly instead of reloaded,
                                        // because the list is only rebuilt in onResume.
                                        editor.putString("record", "");
                                        editor.commit();
                                        csLayout.setVisibility(View.GONE);
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Builds the same confirmation dialog as the branch above.
                    myDialog = new AlertDialog(this).builder();
                    try {
                        myDialog.setGone().setTitle("提示")
                                .setMsg("确定清空历史记录吗？")
                                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        myDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        editor.putString("record", "");
                                        editor.commit();
                                        csLayout.setVisibility(View.GONE);
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_search:
                // Blank or whitespace-only input skips the history update and navigation and shows
                // a toast instead.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    //防抖动
                    if (ClickUtil.isFastClick()) {
                        // Read fresh from preferences so the update starts from the last committed
                        // history.
                        String record = sharedPreferences.getString("record", "");
                        // the limit is checked against the stored record before this search is added
                        int count = record.split(",").length;
                        // Prefixing a comma gives every entry a comma on both sides, so only whole
                        // entries match: with record "ab,b," the term "b" finds ",b," but the term
                        // "a" finds no ",a,".
                        if (("," + record).contains("," + etSearch.getText().toString().trim() + ",")) {
                            // Removes the entry with its comma, then drops the added leading
                            // comma: "a,b,c," with term "b" becomes ",a,c," and then "a,c,", and
                            // the next step prepends to give "b,a,c,".
                            String reordered = ("," + record).replace("," + etSearch.getText().toString().trim() + ",", ",").substring(1);
                            reordered = etSearch.getText().toString().trim() + "," + reordered;
                            record = reordered;
                        } else {
                            // A new term goes to the end with its own trailing comma, keeping the
                            // format: "a,b," plus "c" gives "a,b,c,".
                            record = sharedPreferences.getString("record", "") + etSearch.getText().toString().trim() + ",";
                        }
                        // If the stored record had 10 or more entries and this search added one,
                        // the first entry is dropped after the update. Adding "k" to the ten
                        // entries a..j stores b..k, still ten; searching "e" again stores e,a..d,f..j.
                        if (count >= 10 && record.split(",").length > count) {
                            // Cuts the first entry and its comma by length: "a,b,c," loses "a,"
                            // and becomes "b,c,".
                            String first = record.split(",")[0];
                            first = first + ",";
                            record = record.substring(first.length());
                        }
                        // commit writes synchronously, so the history is stored before the next
                        // screen starts.
                        editor.putString("record", record);
                        editor.commit();
                        Intent intent = new Intent(SearchActivity.this, SearchDataListActivity.class);
                        // The same trimmed text that was stored in the history is passed on as the
                        // search term.
                        intent.putExtra("searchText", etSearch.getText().toString().trim());
                        startActivity(intent);
                        SearchActivity.this.finish();
                    } else {
                        // Same history update and navigation as the branch above.
                        String record = sharedPreferences.getString("record", "");
                        int count = record.split(",").length;
                        if (("," + record).contains("," + etSearch.getText().toString().trim() + ",")) {
                            String reordered = ("," + record).replace("," + etSearch.getText().toString().trim() + ",", ",").substring(1);
                            reordered = etSearch.getText().toString().trim() + "," + reordered;
                            record = reordered;
                        } else {
                            record = sharedPreferences.getString("record", "") + etSearch.getText().toString().trim() + ",";
                        }

                        if (count >= 10 && record.split(",").length > count) {
                            String first = record.split(",")[0];
                            first = first + ",";
                            record = record.substring(first.length());
                        }
                        editor.putString("record", record);
                        editor.commit();
                        Intent intent = new Intent(SearchActivity.this, SearchDataListActivity.class);
                        intent.putExtra("searchText", etSearch.getText().toString().trim());
                        startActivity(intent);
                        SearchActivity.this.finish();
                    }

                } else {
                    showToastShort("请输入商品关键字");

                }
                break;
        }
    }
}
