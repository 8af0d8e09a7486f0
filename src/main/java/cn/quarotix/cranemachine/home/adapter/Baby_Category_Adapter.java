/*
 * Shows a list of category names as tappable text, drawing the row at the chosen index in orange
 * and every other row in black. Tapping a name passes its position to the listener given in the
 * constructor, and that listener decides what happens next; no method here moves the highlight.
 */
package cn.quarotix.cranemachine.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.home.bean.CategoryBean;

import java.util.List;

public class Baby_Category_Adapter extends BaseAdapter {

    Context context=null;
	/**
	 * Index of the row drawn in orange. Only the constructor sets it, so every bind compares
	 * positions against this fixed value.
	 */
	int mSelect=0;
    HorionzalScrollListener listener=null;
    LayoutInflater inflater=null;
    List<CategoryBean.DataBean.SlideBean>categoryInfos=null;

    public Baby_Category_Adapter(Context context, HorionzalScrollListener listener, int mSelect, List<CategoryBean.DataBean.SlideBean> categoryInfos) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.mSelect = mSelect;
        this.categoryInfos = categoryInfos;
    }
    /**
     * Only swaps the list reference, so the caller must call notifyDataSetChanged before the rows
     * redraw.
     */
    public void setData(List<CategoryBean.DataBean.SlideBean>categoryInfos){
        this.categoryInfos=categoryInfos;
    }
	
	@Override
	public int getCount() {
		return categoryInfos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return categoryInfos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null) {
			holder=new ViewHolder();
			convertView=inflater.inflate(R.layout.baby_category_adapter_layout, null);
			holder.tv=(TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.tv.setText(categoryInfos.get(position).name);
		if (position==mSelect) {
			holder.tv.setTextColor(context.getResources().getColor(R.color.orange_color));
		}else{
			holder.tv.setTextColor(context.getResources().getColor(R.color.black));
		}
		// A new listener is set on every bind, so a recycled row reports its current position
		// rather than the position it was created for.
		holder.tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.backposition(position);
			}
		});
		return convertView;
	}
	
	class ViewHolder{
		TextView tv;
	}
	
	public interface HorionzalScrollListener {//在接口里面定义的方法物理上其实就是一个抽象方法
		 
	    public void backposition(int position);
	 
	}

}
