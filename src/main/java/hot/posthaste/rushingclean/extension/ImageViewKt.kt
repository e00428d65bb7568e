/*
 * Data-binding adapters for the "loadPic" attribute, with one overload per value type. A ClearType
 * maps to a fixed icon, a String URL loads through Glide, and an Int or Drawable is set directly.
 * Binding picks the overload from the bound expression's type, and "clickSelect" swaps between two
 * checkbox icons.
 */
package hot.posthaste.rushingclean.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.data.ClearType

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@BindingAdapter("loadPic")
fun loadImage(iv: ImageView, type: ClearType) {
    // Any ClearType not listed leaves the view's current image unchanged.
    when(type){
        ClearType.IMAGE-> Glide.with(iv.context).load(R.mipmap.wx_clear_img).into(iv)
        ClearType.VIDEO-> Glide.with(iv.context).load(R.mipmap.wx_clear_video).into(iv)
        ClearType.FILE-> Glide.with(iv.context).load(R.mipmap.wx_clear_file).into(iv)
        ClearType.AUDIO->Glide.with(iv.context).load(R.mipmap.wx_clear_audio).into(iv)
        ClearType.EMOJI->{
            Glide.with(iv.context).load(R.mipmap.wx_clear_emoji).into(iv)
        }
        else -> {}
    }
}

@BindingAdapter("loadPic")
fun loadImage(iv: ImageView, url: String) {
    Glide.with(iv.context).load(url).into(iv)
}

@BindingAdapter("loadPic")
fun loadImage(iv: ImageView, src: Int) {
    iv.setImageResource(src)
}

@BindingAdapter("loadPic")
fun loadImage(iv: ImageView, src: Drawable) {
    iv.setImageDrawable(src)
}

/**
 * With requireAll false, this adapter can also run when only one of the two attributes is set; the
 * radius is converted from dp to px, with no margin, and applied to all corners.
 */
@BindingAdapter(value = ["loadPic", "round"], requireAll = false)
fun loadImage(iv: ImageView, url: String, round: Int) {
    val options: RequestOptions = RequestOptions
        .bitmapTransform(RoundedCornersTransformation(round.dp2px(), 0, RoundedCornersTransformation.CornerType.ALL))
    Glide.with(iv.context).load(url).apply(options).into(iv)
}

@BindingAdapter("clickSelect")
fun loadImage(iv: ImageView, check:Boolean){
    if(check){
        iv.setImageResource(R.mipmap.wx_clear_select)
    }else{
        iv.setImageResource(R.mipmap.wx_clear_normal)
    }
}
