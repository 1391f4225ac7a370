/*
 * Binds task rows for a list adapter: each row shows an icon, name, reward text, a progress count
 * and an action button. convert sets the reward line's icon and color from the item's type and
 * styles the button from its status. A press on the button is passed to the proxyClick callback
 * given to the constructor; it defaults to doing nothing. The adapter keeps no state of its own
 * beyond that callback.
 */
package com.gallalor.feed.ui.adapter

import android.graphics.Color
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gallalor.feed.R
import com.gallalor.feed.bean.MakeMoneyTaskBean
import com.gallalor.feed.databinding.ItemFeedMakeMoneyTaskBinding
import unnamed.ImageLoader

class DailyTaskListItemAdapter(private val proxyClick:(MakeMoneyTaskBean) -> Unit = {}) :
    BaseQuickAdapter<MakeMoneyTaskBean, BaseDataBindingHolder<ItemFeedMakeMoneyTaskBinding>>(
        R.layout.item_feed_make_money_task) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemFeedMakeMoneyTaskBinding>,
        item: MakeMoneyTaskBean
    ) {
        // A holder without a data binding is skipped, so nothing in the row is set.
        val binding = holder.dataBinding?:return
        // A null icon URL is passed on as an empty string, and the transparent color resource is
        // handed to the loader as the last argument.
        ImageLoader.loadImage(context,item.icon ?: "",binding.itemIv,R.color.transparent)
        binding.secondItemText.text = item.name
        binding.thirdItemText.text = item.money_describe
        binding.firstItemText.text = item.button
        // Only types 1 and 2 set a leading drawable and a text color on the reward line; any other
        // type leaves the drawable and color the view already had.
        when(item.type){
            1->{
                binding.thirdItemText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zq_hb,0,0,0)
                binding.thirdItemText.setTextColor("#FF206D".toColorInt())
            }
            2->{
                binding.thirdItemText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zq_jb,0,0,0)
                binding.thirdItemText.setTextColor("#FFC849".toColorInt())
            }
        }
        // Builds the progress label from the two counts, e.g. complete 3 and target 5 give
        // "已完成3/5".
        binding.fourthItemText.text = "已完成" + item.complete + '/' + item.target
        // Status picks one of three button looks: 0 is a filled gradient with white text, 1 is an
        // outline in the type-1 color with a transparent fill, and 2 is a dark gradient with
        // translucent white text. Any other value leaves the previous look.
        when(item.status) {
            0->{
                binding.firstItemText.setTextColor(Color.WHITE)
                binding.firstItemText.run {
                    // apply edits the button's shape builder in place, and intoBackground then
                    // sets the result as the view's background.
                    shapeDrawableBuilder.apply {
                        setStrokeColor(Color.TRANSPARENT)
                        setGradientColors(intArrayOf("#FF418E".toColorInt(),"#FF206D".toColorInt()))
                    }.intoBackground()
                }
            }
            1->{
                binding.firstItemText.setTextColor("#FF206D".toColorInt())
                binding.firstItemText.run {
                    shapeDrawableBuilder.apply {
                        setStrokeColor("#FF206D".toColorInt())
                        setGradientColors(intArrayOf(Color.TRANSPARENT,Color.TRANSPARENT))
                    }.intoBackground()
                }
            }
            2->{
                binding.firstItemText.setTextColor("#ccffffff".toColorInt())
                binding.firstItemText.run {
                    shapeDrawableBuilder.apply {
                        setStrokeColor(Color.TRANSPARENT)
                        setGradientColors(intArrayOf("#424657".toColorInt(),"#303340".toColorInt()))
                    }.intoBackground()
                }
            }
        }

        // The listener is set again on every bind, so a recycled button always reports the item
        // bound to it now.
        binding.firstItemText.setOnClickListener {
            proxyClick.invoke(item)
        }
    }

}
