package com.elmerio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AutoSizeRowBinding;
import app.databinding.CardItemBinding;
import app.databinding.CheckableOptionBinding2;
import app.databinding.IconTextBinding4;
import app.databinding.LoyaltyPrizeItemBinding;
import app.databinding.RecyclerSectionsBinding;
import app.databinding.SectionListBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.SettingItemBinding;
import app.databinding.SummaryTotalsBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.TwoTextItemBinding;
import app.databinding.WalletBinding;

/**
 * The app's layouts and their generated bindings: the binding of a layout is made for a root
 * view whose tag is "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.auto_size_row) {
            if ("layout/auto_size_row_0".equals(tag)) {
                return new AutoSizeRowBinding(view);
            }
            throw new IllegalArgumentException("The tag for auto_size_row is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.card_item) {
            if ("layout/card_item_0".equals(tag)) {
                return new CardItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.checkable_option2) {
            if ("layout/checkable_option2_0".equals(tag)) {
                return new CheckableOptionBinding2(view);
            }
            throw new IllegalArgumentException("The tag for checkable_option2 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.icon_text4) {
            if ("layout/icon_text4_0".equals(tag)) {
                return new IconTextBinding4(view);
            }
            throw new IllegalArgumentException("The tag for icon_text4 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.loyalty_prize_item) {
            if ("layout/loyalty_prize_item_0".equals(tag)) {
                return new LoyaltyPrizeItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for loyalty_prize_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.recycler_sections) {
            if ("layout/recycler_sections_0".equals(tag)) {
                return new RecyclerSectionsBinding(view);
            }
            throw new IllegalArgumentException("The tag for recycler_sections is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.section_list) {
            if ("layout/section_list_0".equals(tag)) {
                return new SectionListBinding(view);
            }
            throw new IllegalArgumentException("The tag for section_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.selectable_item) {
            if ("layout/selectable_item_0".equals(tag)) {
                return new SelectableItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for selectable_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.setting_item) {
            if ("layout/setting_item_0".equals(tag)) {
                return new SettingItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.summary_totals) {
            if ("layout/summary_totals_0".equals(tag)) {
                return new SummaryTotalsBinding(view);
            }
            throw new IllegalArgumentException("The tag for summary_totals is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.thumbnail) {
            if ("layout/thumbnail_0".equals(tag)) {
                return new ThumbnailBinding(view);
            }
            throw new IllegalArgumentException("The tag for thumbnail is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.two_text_item) {
            if ("layout/two_text_item_0".equals(tag)) {
                return new TwoTextItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for two_text_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.wallet) {
            if ("layout/wallet_0".equals(tag)) {
                return new WalletBinding(view);
            }
            throw new IllegalArgumentException("The tag for wallet is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of the layouts has a merge root.
        return null;
    }
}
