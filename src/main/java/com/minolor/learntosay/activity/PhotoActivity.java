/*
 * Shows the cards of one CardBox passed in by the caller as a vertical list, with the box name in
 * the toolbar. onCreate reads the box and the caller's position from the intent, and builds a
 * CardManager and a CardAdapter over that box. onActivityResult keeps the list in step with child
 * screens. Request 100 reloads every card from the CardManager, and request 200 deletes or updates
 * a single card. Pressing back hands the stored position back to the caller before finishing.
 */
package com.minolor.learntosay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.cardbox.CardAdapter;
import com.minolor.learntosay.common.ImageActivity;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.model.entry.Card;

public class PhotoActivity extends ImageActivity {


    private RecyclerView contentList;
    private CardAdapter adapter;
    private int position;
    CardManager dataSource;


    //抽取相同的动作
    final void sendResult(){
        // Returns only the position received in onCreate, unchanged, as RESULT_OK with no card
        // data, so the caller learns which box was open.
        Bundle bundle = new Bundle();
        bundle.putInt("RETURN_POSITION",position);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
    }

    /**
     * Both request codes are ignored unless the result is RESULT_OK. Code 100 replaces the whole
     * list with a fresh load, and code 200 changes one card in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //创建新内容
        if (requestCode==100&&resultCode==RESULT_OK){
            adapter.setContentList(dataSource.loadCards());//刷新adapter
        }
        //修改内容
        if (requestCode==200&&resultCode==RESULT_OK){
            // "DELETE" removes the card; "UPDATE" (which alone carries "RETURN_POSITION") refreshes it.
            String operation=data.getStringExtra("RETURN_TYPE");//操作类型
            // This local shadows the field, so the position later returned by sendResult is not
            // touched here. A missing extra reads as 0.
            int position=data.getIntExtra("RETURN_POSITION",0);
            // A RETURN_TYPE other than DELETE or UPDATE leaves the list unchanged.
            if (operation.equals("DELETE")){
                // Deletion goes by the returned Card object rather than by index.
                adapter.removeCard((Card) data.getParcelableExtra("RETURN_ENTRY"));
            }
            else if (operation.equals("UPDATE")) {
                Card contentEntry=data.getParcelableExtra("RETURN_ENTRY");
                adapter.updateCard(position,contentEntry);//修改单条内容
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        //接收Bundle
        Intent intent=getIntent();
        // The box is needed further on: its name fills the title and it seeds both the CardManager
        // and the adapter. A missing POSITION defaults to 0.
        CardBox entry=intent.getParcelableExtra("ENTRY");//获取传递的整本书
        position=intent.getIntExtra("POSITION",0);
        dataSource=new CardManager(this,entry);
        //设置Toolbar
        Toolbar toolbar=(Toolbar)findViewById(R.id.tb_header);
        toolbar.setNavigationIcon(R.mipmap.ic_toolbar_arrow_back_white);
        setSupportActionBar(toolbar);
        //设置点击Home键的监听
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        //设置点击Menu项的监听
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this,this));
        //Toolbar端的绘制
        TextView tv_name=(TextView)findViewById(R.id.tv_name);//绘制书名
        tv_name.setText(entry.name);
        // The page-count view is not filled here. It is handed to EditContentListener together
        // with the adapter.
        TextView tv_pagenum=(TextView)findViewById(R.id.tv_pagenum);//绘制页数
        //创建新适配器
        adapter=new CardAdapter(this,imageLoader,entry);
        adapter.setListener(new EditContentListener(this,tv_pagenum));
        //绘制列表
        contentList=(RecyclerView)findViewById(R.id.rv_contentList);//绘制列表
        contentList.setLayoutManager(new LinearLayoutManager(this));
        contentList.setAdapter(adapter);//绑定适配器
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photo, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_photo) {

        }

        // Every item is reported as handled, so no selection reaches the default handling.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finish so the caller receives it; only back is consumed here.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            sendResult();
            finish();
        }
        // Back is consumed, so the default back handling does not run after finish. Any other key
        // goes to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
