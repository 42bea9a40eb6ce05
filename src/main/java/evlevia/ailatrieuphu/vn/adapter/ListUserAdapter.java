/*
 * Fills a ranked list of users. Each row shows the rank, the name, the Score formatted with '.' as
 * the thousands separator and the profile picture for the user's Id, all sized from
 * Confing.screenWidth.
 */
package evlevia.ailatrieuphu.vn.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import evlevia.ailaitrieuphu.vn.R;
import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.model.User;

import com.facebook.widget.ProfilePictureView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class ListUserAdapter extends ArrayAdapter<User>{
	Activity activity;
	/**
	 * The initial empty list is replaced by the constructor argument, which is also the list
	 * ArrayAdapter holds, so rows read the same data the adapter counts.
	 */
	ArrayList<User>users = new ArrayList<User>();
    public ListUserAdapter(Activity context,ArrayList<User>users) {
		super(context, R.layout.item_list_user, users);
		this.activity = context;
		this.users = users;
	}
    @SuppressLint("ViewHolder")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	LayoutInflater inflater = activity.getLayoutInflater();
    	// A new row is inflated on every call, and convertView is never reused.
    	View view = inflater.inflate(R.layout.item_list_user, null);
    	TextView tvHang = (TextView) view.findViewById(R.id.tvHang);
    	TextView tvNguoiChoi =(TextView) view.findViewById(R.id.tvNguoiChoi);
    	TextView tvCapDo =  (TextView) view.findViewById(R.id.tvCapdo);
    	ProfilePictureView pictureView = (ProfilePictureView) view.findViewById(R.id.profilePicture);
    	User user = users.get(position);
    	Locale locale  = new Locale("en", "UK");
        String pattern = "#,###";
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(locale);
        otherSymbols.setGroupingSeparator('.');
        DecimalFormat df = new DecimalFormat(pattern, otherSymbols);
    	// The rank is 1-based: position 0 shows "1".
    	tvHang.setText(position+1+"");
    	tvNguoiChoi.setText(user.Name);
    	// Uses the same grouping as the money screen, so a Score of "25000" shows as 25.000; a
    	// non-numeric Score makes parseDouble throw.
    	tvCapDo.setText(df.format(Double.parseDouble(user.Score)));
    	pictureView.setProfileId(user.Id);
    	
    	// Each factor is the name's number divided by 320. The picture is square, with width_40 on
    	// both sides.
    	int width_75 = (int)Math.round((0.234375)*Confing.screenWidth);
		int width_40 = (int)Math.round((0.125)*Confing.screenWidth);
		int width_14 = (int)Math.round((0.04375)*Confing.screenWidth);
		
		pictureView.getLayoutParams().width = width_40;
		pictureView.getLayoutParams().height = width_40;

		tvHang.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		tvNguoiChoi.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		tvCapDo.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		
		tvHang.getLayoutParams().width = width_40;
		tvCapDo.getLayoutParams().width = width_75;
		return view;
	}
}
