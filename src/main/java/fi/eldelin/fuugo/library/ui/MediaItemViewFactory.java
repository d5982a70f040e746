/*
 * Inflates the view for one media item, choosing the layout resource from the Metric's layout and
 * sizing children from its fields. inflateItemView does the work, inflateItemFromContext only
 * obtains a LayoutInflater from a Context first, and measureItem inflates an item, adjusts the
 * image size and measures the result to get the item's natural size. Throughout, padding serves as
 * a width and spacing as a height.
 */
package fi.eldelin.fuugo.library.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.face.BoxMetric;
import fi.eldelin.fuugo.library.ui.face.FrameMetric;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.utils.Size;

public class MediaItemViewFactory {

	/**
	 * Returns the measured pixel size of one item for the given metric, built from a throwaway
	 * inflated view.
	 */
	public static Size measureItem(Context ctx, Metric params){
		Size r = null;
	
		View root  = inflateItemFromContext(ctx, params);
		ImageView iv1 = (ImageView)root.findViewById(R.id.adapter_media_item_imageview);
		// For a FrameMetric the image takes the frame size, overriding the padding-by-spacing size
		// that inflateItemView gave it.
		if(params instanceof FrameMetric){
			FrameMetric fp = (FrameMetric)params;
			
			iv1.getLayoutParams().width = fp.frameWidth;
			iv1.getLayoutParams().height = fp.frameHeight;
		} else{
			// Repeats the size inflateItemView already set on the image, padding wide and spacing
			// tall.
			iv1.getLayoutParams().width = params.padding; 
			iv1.getLayoutParams().height = params.spacing;
		}
		
		// Both specs of 0 mean MeasureSpec.UNSPECIFIED, so the view reports the size its layout
		// params ask for rather than fitting a parent.
		root.measure(0,0);
		int width = root.getMeasuredWidth();
		int height = root.getMeasuredHeight();
		
		r = new Size(width,height);
		
		return r;
	}	
	
	public static View inflateItemFromContext(Context ctx, Metric params){
	    // Obtain the LayoutInflater
		LayoutInflater li;
		li = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		return inflateItemView(li, params);
	}
	
	/**
	 * Unknown layouts throw UnsupportedOperationException, and LAYOUT_8 and LAYOUT_9 throw
	 * IllegalArgumentException unless params is a FrameMetric.
	 */
	public static View inflateItemView(LayoutInflater li, Metric params) {
		View root;
		
		if(params.layout == Section.ItemLayout.LAYOUT_1){
			// Inflated with no parent, so the root's own layout attributes are not applied, while
			// its children keep layout params that the code below can edit.
			root = li.inflate( R.layout.adapter_media_item_alt_1, null );
		}else if(params.layout == Section.ItemLayout.LAYOUT_2){
			root = li.inflate( R.layout.adapter_media_item_alt_2, null );
			TextView tv = (TextView)root.findViewById(R.id.adapter_media_item_primary_text);
			// Both text lines are made as wide as the image, which gets padding as its width at
			// the end.
			tv.getLayoutParams().width = params.padding;
			tv = (TextView)root.findViewById(R.id.adapter_media_item_secondary_text);
			tv.getLayoutParams().width = params.padding;
		}else if(params.layout == Section.ItemLayout.LAYOUT_3){
			root = li.inflate( R.layout.adapter_media_item_alt_3, null );
		}else if(params.layout == Section.ItemLayout.LAYOUT_4){
			root = li.inflate( R.layout.adapter_media_item_alt_4, null );
		}else if(params.layout == Section.ItemLayout.LAYOUT_5){
			root = li.inflate( R.layout.adapter_media_item_alt_5, null );
		}else if(params.layout == Section.ItemLayout.LAYOUT_6){
			root = li.inflate( R.layout.adapter_media_item_alt_6, null );
			TextView tv = (TextView)root.findViewById(R.id.adapter_media_item_primary_text);
			tv.getLayoutParams().width = params.padding;
		}else if(params.layout == Section.ItemLayout.LAYOUT_7){
			root = li.inflate( R.layout.adapter_media_item_alt_7, null );
			TextView tv = (TextView)root.findViewById(R.id.adapter_media_item_primary_text);
			// This layout may lack a primary text view, so it is checked before resizing.
			if (tv != null)
				tv.getLayoutParams().width = params.padding;
			
			tv = (TextView)root.findViewById(R.id.adapter_media_item_secondary_text);
			// Falls back to the tertiary text view when there is no secondary one.
			if (tv == null)
				tv = (TextView)root.findViewById(R.id.adapter_media_item_tertiary_text);
			
			tv.getLayoutParams().width = params.padding;
		} else if (params.layout == Section.ItemLayout.LAYOUT_8){
			root = li.inflate( R.layout.adapter_media_item_alt_8, null );
			
			// Frame and text box sizes come only from a FrameMetric, so a plain Metric is rejected
			// here.
			if (!(params instanceof FrameMetric)) {
				throw new IllegalArgumentException("Layout-8 requires FrameMetric!");
			}
			
			FrameMetric fp = (FrameMetric)params;
			
			// The text box spans the frame height beside the image, while the resize helper fixes
			// the whole frame's size.
			View v = root.findViewById(R.id.adapter_media_item_textbox_frame);
			v.getLayoutParams().height = fp.frameHeight;
			v.getLayoutParams().width = fp.textboxWidth;
			
			v = root.findViewById(R.id.adapter_media_item_resize_helper);
			v.getLayoutParams().width = fp.frameWidth;
			v.getLayoutParams().height = fp.frameHeight;
		} else if (params.layout == Section.ItemLayout.LAYOUT_9){
			root = li.inflate( R.layout.adapter_media_item_alt_9, null );
			
			if (!(params instanceof FrameMetric)) {
				throw new IllegalArgumentException("Layout-9 requires FrameMetric!");
			}
			
			FrameMetric fp = (FrameMetric)params;
			
			// Same sizing as LAYOUT_8: the text box gets the frame height and textboxWidth, and
			// the resize helper gets the frame size.
			View v = root.findViewById(R.id.adapter_media_item_textbox_frame);
			v.getLayoutParams().height = fp.frameHeight;
			v.getLayoutParams().width = fp.textboxWidth;
			
			v = root.findViewById(R.id.adapter_media_item_resize_helper);
			v.getLayoutParams().width = fp.frameWidth;
			v.getLayoutParams().height = fp.frameHeight;
		} else if (params.layout == Section.ItemLayout.LAYOUT_BOX) {
			root = li.inflate( R.layout.adapter_media_item_box, null );
			
			// With a plain Metric the box layout keeps its XML sizes and positions, apart from the
			// image size set at the end.
			if (params instanceof BoxMetric) {
				BoxMetric p = (BoxMetric)params;
				
				View v = root.findViewById(R.id.adapter_media_item_resize_helper);
				v.getLayoutParams().height = p.frameHeight;
				v.getLayoutParams().width = p.frameWidth;
				
				v = root.findViewById(R.id.adapter_media_item_imageview);
				v.setX(p.padTop);
				v.setY(p.padRight);
				
				// The text box is sized and positioned absolutely inside the frame from the
				// BoxMetric fields.
				v = root.findViewById(R.id.adapter_media_item_textbox_frame);
				v.getLayoutParams().width = p.textboxWidth;
				v.getLayoutParams().height = p.textboxHeight;
				v.setX(p.textboxX);
				v.setY(p.textboxY);
				
				// hide the text box when it is neither visible nor selectable
				if(p.getVisible() == false && p.getSelectable() == false) {
					v.setVisibility(View.GONE);
				}
			}
		}else if(params.layout == Section.ItemLayout.LAYOUT_MASKED){
			root = li.inflate( R.layout.adapter_media_item_masked, null );
			TextView tv = (TextView)root.findViewById(R.id.adapter_media_item_primary_text);
			tv.getLayoutParams().width = params.padding;
			tv = (TextView)root.findViewById(R.id.adapter_media_item_secondary_text);
			tv.getLayoutParams().width = params.padding;
			// The mask over the image gets the same size as the image itself, padding wide and
			// spacing tall.
			ImageView iv = (ImageView)root.findViewById(R.id.adapter_media_item_mask);
			iv.getLayoutParams().height = params.spacing;
			iv.getLayoutParams().width = params.padding;
		}else if(params.layout == Section.ItemLayout.LAYOUT_10){
			root = li.inflate( R.layout.adapter_media_item_alt_10, null );
			TextView tv = (TextView)root.findViewById(R.id.adapter_media_item_primary_text);
			tv.getLayoutParams().width = params.padding;
		}else if(params.layout == Section.ItemLayout.LAYOUT_11){
			root = li.inflate( R.layout.adapter_media_item_alt_11, null );
		}else if(params.layout == Section.ItemLayout.LAYOUT_12){
			root = li.inflate( R.layout.adapter_media_item_alt_12, null );
			TextView tv = (TextView)root.findViewById(R.id.adapter_media_item_primary_text);
			tv.getLayoutParams().width = params.padding;
		} else if (params.layout == Section.ItemLayout.LAYOUT_TV){
			// The TV layout gets no extra sizing beyond the image size below.
			root = li.inflate(R.layout.adapter_tv, null);
		}else{
			throw new UnsupportedOperationException("Unknown param: " + params);
		}
		
		// Every layout must contain the image view; sizing it last overrides the per-layout steps,
		// so padding 200 and spacing 120 give a 200 by 120 image.
		ImageView iv1 = (ImageView)root.findViewById(R.id.adapter_media_item_imageview);
		iv1.getLayoutParams().height = params.spacing;
		iv1.getLayoutParams().width = params.padding;
		
		return root;
	}


	private MediaItemViewFactory() {
	}
}
