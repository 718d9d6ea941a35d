/*
 * Turns an inflated layout's root view into the binding object for that layout. getDataBinder
 * matches the layout id against a long chain of branches and checks that the root's tag is exactly
 * "layout/" plus the layout name plus "_0". It then builds the binding in one of these ways: from
 * the root alone, from the root with child views found by id, with the binding component or null,
 * or through a static bind method. A missing tag, a wrong tag and an unknown id each end
 * differently: RuntimeException, IllegalArgumentException and null. The array overload never
 * produces a binding.
 */
package com.elmerio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AutoSizeRowBinding;
import app.databinding.BannerBinding;
import app.databinding.MapLocationSheetBinding;
import app.databinding.CategoriesBinding;
import app.databinding.CategoryDesignBinding;
import app.databinding.ListScreenBindingBaseImpl;
import app.databinding.ItemOrderRatingBinding;
import app.databinding.OrderItemBinding;
import app.databinding.RatingStepperBinding;
import app.databinding.SimpleListBinding;
import app.databinding.FragmentCategoriesBinding;
import app.databinding.IconListBinding;
import app.databinding.ItemCustomFieldBinding;
import app.databinding.CardItemBinding;
import app.databinding.CheckableOptionBinding2;
import app.databinding.CommentReportBinding;
import app.databinding.EditTextItemBinding;
import app.databinding.FiltersSortBinding;
import app.databinding.ArrangeSortBindingImpl;
import app.databinding.ContactFormBindingImpl;
import app.databinding.EditTextFormBinding;
import app.databinding.FilterNameBinding;
import app.databinding.FilterValuesBinding;
import app.databinding.FragmentFiltersBinding;
import app.databinding.RadioGroupBinding;
import app.databinding.RatingStarsBinding;
import app.databinding.FragmentHostBinding;
import app.databinding.FragmentHostStoreBinding;
import app.databinding.HomePageBinding;
import app.databinding.IconListBinding2;
import app.databinding.IconTextBinding4;
import app.databinding.ImageTextItemBinding;
import app.databinding.LabelBinding;
import app.databinding.LinearItemBinding;
import app.databinding.LoginBinding2;
import app.databinding.EditTextRowBinding;
import app.databinding.PinVerificationBindingImpl;
import app.databinding.RegisterNewUserBinding;
import app.databinding.SignupSuccessBinding;
import app.databinding.LoginBySocialBinding;
import app.databinding.HostLoginBinding;
import app.databinding.ListEmptyBinding;
import app.databinding.LoyaltyPrizeItemBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerSectionsBinding;
import app.databinding.SaveFooterBinding;
import app.databinding.SaveFooterBinding2;
import app.databinding.StoreSearchBinding;
import app.databinding.FormBindingImpl;
import app.databinding.HomeHeaderBinding;
import app.databinding.DetailCardBinding;
import app.databinding.ImageUrlBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.NotifyAvailabilityBinding;
import app.databinding.ProgressBarRowBinding;
import app.databinding.RefreshListBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SliderIndicatorBinding;
import app.databinding.TabsBinding;
import app.databinding.SectionListBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.SettingItemBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SummaryTotalsBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.TwoTextItemBinding;
import app.databinding.WalletBinding;
import app.databinding.SearchBrandsBinding;
import app.databinding.EmptyListBinding;
import app.databinding.StoreListBindingImpl;
import app.databinding.AlertDeleteSearchBinding;
import app.databinding.FragmentEmptyStateLayoutBinding;
import app.databinding.SearchBarBinding2;

/**
 * The app's layouts and their generated bindings: the binding of a layout is made for a root
 * view whose tag is "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Reads the tag once, then walks the branches from top to bottom. Each branch either returns a
     * binding or throws, so control reaches the final return only when no branch's layout id
     * matched. Layout ids in R.layout are unique, so at most one branch can match; the order of
     * the branches changes only how many comparisons run, not the result. To add a layout, add a
     * branch that compares its id, checks its exact tag string and builds its binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is an Object. Each branch calls equals on the string literal, so a non-String
        // tag, such as an Integer, never matches. That branch then throws IllegalArgumentException
        // with the tag's toString in the message.
        Object tag = view.getTag();
        // This check runs before any layout id is looked at. So a root without a tag throws
        // RuntimeException even for a layout id that no branch knows, which would otherwise get
        // null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag for comment_report must be exactly layout/comment_report_0. A root tagged
        // layout/edit_text_item_0 that is passed with R.layout.comment_report does not move on to
        // the edit_text_item branch. It throws here, with a message naming comment_report and
        // printing the tag it received.
        if (layoutId == R.layout.comment_report) {
            if ("layout/comment_report_0".equals(tag)) {
                return new CommentReportBinding(view);
            }
            throw new IllegalArgumentException("The tag for comment_report is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.edit_text_item) {
            if ("layout/edit_text_item_0".equals(tag)) {
                // edit_text_item and edit_text_form, which is handled further down, are separate
                // layouts with separate bindings, EditTextItemBinding and EditTextFormBinding. A
                // root of one passed with the other's id throws IllegalArgumentException.
                return new EditTextItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for edit_text_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.fragment_host) {
            if ("layout/fragment_host_0".equals(tag)) {
                return new FragmentHostBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_host is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.fragment_host_store) {
            // fragment_host and fragment_host_store are separate ids with separate tags. The
            // comparison covers the whole string, so layout/fragment_host_0 on a
            // fragment_host_store root is rejected, not accepted as a prefix match.
            if ("layout/fragment_host_store_0".equals(tag)) {
                return new FragmentHostStoreBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_host_store is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.categories) {
            if ("layout/categories_0".equals(tag)) {
                // categories, fragment_categories and category_design each need their own exact
                // tag. They build CategoriesBinding, FragmentCategoriesBinding and
                // CategoryDesignBinding, all from the root alone.
                return new CategoriesBinding(view);
            }
            throw new IllegalArgumentException("The tag for categories is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.fragment_categories) {
            if ("layout/fragment_categories_0".equals(tag)) {
                return new FragmentCategoriesBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.icon_list) {
            if ("layout/icon_list_0".equals(tag)) {
                // icon_list gives IconListBinding, icon_list2 gives IconListBinding2, and icons
                // gives IconsBinding; three similar names, three separate classes and tags.
                return new IconListBinding(view);
            }
            throw new IllegalArgumentException("The tag for icon_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.icons) {
            if ("layout/icons_0".equals(tag)) {
                // IconsBinding is the first constructor here that gets more than the root. It
                // receives a literal null where bindingComponent could go, then the root, then the
                // child with id icons. findViewById returns null when that id is missing, and this
                // method passes the null on unchecked. loyalty_program, tabbed_pager, web_view,
                // table_info, the date and time inputs, color_picker_dialog, image_text and
                // icon_text_item2 use the same null first argument, so the bindingComponent given
                // to this method never reaches those bindings.
                return new app.databinding.IconsBinding(null, view, view.findViewById(R.id.icons));
            }
            throw new IllegalArgumentException("The tag for icons is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.item_custom_field) {
            if ("layout/item_custom_field_0".equals(tag)) {
                return new ItemCustomFieldBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_custom_field is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.banner) {
            if ("layout/banner_0".equals(tag)) {
                return new BannerBinding(view);
            }
            throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.category_design) {
            if ("layout/category_design_0".equals(tag)) {
                return new CategoryDesignBinding(view);
            }
            throw new IllegalArgumentException("The tag for category_design is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.list_screen) {
            if ("layout/list_screen_0".equals(tag)) {
                // list_screen gives ListScreenBindingBaseImpl, so a caller that casts the returned
                // ViewDataBinding must cast to that type.
                return new ListScreenBindingBaseImpl(view);
            }
            throw new IllegalArgumentException("The tag for list_screen is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.order_item) {
            if ("layout/order_item_0".equals(tag)) {
                // order_item gives OrderItemBinding, built from the root alone; the tag it needs
                // is layout/order_item_0.
                return new OrderItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.simple_list) {
            if ("layout/simple_list_0".equals(tag)) {
                return new SimpleListBinding(view);
            }
            throw new IllegalArgumentException("The tag for simple_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.d_icon_list_3) {
            if ("layout/d_icon_list_3_0".equals(tag)) {
                // d_icon_list_3 gives RatingStepperBinding. The class name does not follow the
                // layout name, so a cast must use the type written here.
                return new RatingStepperBinding(view);
            }
            throw new IllegalArgumentException("The tag for d_icon_list_3 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.order_rating) {
            if ("layout/order_rating_0".equals(tag)) {
                // order_rating and item_order_rating are separate layouts with separate bindings.
                // The one for order_rating is app.databinding.OrderRatingBinding, written with its
                // full package here rather than imported.
                return new app.databinding.OrderRatingBinding(view);
            }
            throw new IllegalArgumentException("The tag for order_rating is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.item_order_rating) {
            if ("layout/item_order_rating_0".equals(tag)) {
                return new ItemOrderRatingBinding(view);
            }
            throw new IllegalArgumentException("The tag for item_order_rating is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.image_text_list) {
            // image_text_list is one of the branches that pass bindingComponent on. It also passes
            // four children by id, in this order: imageView, valueView, labelView, footerView. The
            // constructor takes them by position, so reordering the arguments would give the
            // binding the wrong views wherever their types allow it to compile. The other branches
            // that pass the component on are list_item2, gifting_sheet, list_item, add_address_map
            // and product_image2.
            if ("layout/image_text_list_0".equals(tag)) return new app.databinding.ImageTextListBinding(bindingComponent, view,
                    view.findViewById(R.id.imageView), view.findViewById(R.id.valueView), view.findViewById(R.id.labelView), view.findViewById(R.id.footerView));
            throw new IllegalArgumentException("The tag for image_text_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.icon_list2) {
            if ("layout/icon_list2_0".equals(tag)) {
                return new IconListBinding2(view);
            }
            throw new IllegalArgumentException("The tag for icon_list2 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.image_text_item) {
            if ("layout/image_text_item_0".equals(tag)) {
                return new ImageTextItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for image_text_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.label) {
            if ("layout/label_0".equals(tag)) {
                return new LabelBinding(view);
            }
            throw new IllegalArgumentException("The tag for label is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.linear_item) {
            if ("layout/linear_item_0".equals(tag)) {
                return new LinearItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for linear_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.list_empty) {
            if ("layout/list_empty_0".equals(tag)) {
                return new ListEmptyBinding(view);
            }
            throw new IllegalArgumentException("The tag for list_empty is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.order_details) {
            if ("layout/order_details_0".equals(tag)) {
                return new OrderDetailsBinding(view);
            }
            throw new IllegalArgumentException("The tag for order_details is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.recycler) {
            if ("layout/recycler_0".equals(tag)) {
                // recycler, recycler_tab and recycler_sections are three layouts, with
                // RecyclerBinding, RecyclerTabBinding and RecyclerSectionsBinding; each root must
                // carry its own name in the tag.
                return new RecyclerBinding(view);
            }
            throw new IllegalArgumentException("The tag for recycler is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.save_footer) {
            if ("layout/save_footer_0".equals(tag)) {
                return new SaveFooterBinding(view);
            }
            throw new IllegalArgumentException("The tag for save_footer is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.save_footer2) {
            if ("layout/save_footer2_0".equals(tag)) {
                // The save_footer2 branch wants layout/save_footer2_0. A save_footer root, tagged
                // layout/save_footer_0, fails here with IllegalArgumentException even though the
                // two names share a prefix.
                return new SaveFooterBinding2(view);
            }
            throw new IllegalArgumentException("The tag for save_footer2 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.single_text) {
            if ("layout/single_text_0".equals(tag)) {
                // single_text gives SingleTextBinding, and simple_text, further down, gives
                // SimpleTextBinding; the two are not interchangeable.
                return new SingleTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.auto_size_row) {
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
        else if (layoutId == R.layout.loyalty_program) {
            if ("layout/loyalty_program_0".equals(tag)) {
                // loyalty_program passes ten children by id after the null component and the root,
                // in the fixed order the LoyaltyProgramBinding constructor takes. Any of them that
                // the layout lacks arrives as null.
                return new app.databinding.LoyaltyProgramBinding(null, view, view.findViewById(R.id.imageView),
                        view.findViewById(R.id.iconView), view.findViewById(R.id.loginView), view.findViewById(R.id.headerLayout),
                        view.findViewById(R.id.contentLayout), view.findViewById(R.id.tabLayout), view.findViewById(R.id.descriptionView),
                        view.findViewById(R.id.pointsView), view.findViewById(R.id.labelView), view.findViewById(R.id.nameView));
            }
            throw new IllegalArgumentException("The tag for loyalty_program is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.recycler_tab) {
            if ("layout/recycler_tab_0".equals(tag)) {
                return new app.databinding.RecyclerTabBinding(view);
            }
            throw new IllegalArgumentException("The tag for recycler_tab is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.words_text) {
            if ("layout/words_text_0".equals(tag)) {
                return new app.databinding.WordsTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for words_text is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.loyalty_prize_details) {
            if ("layout/loyalty_prize_details_0".equals(tag)) {
                // loyalty_prize_details builds LoyaltyProgramBinding2 from the root alone, which
                // is a different class from the loyalty_program binding above.
                return new app.databinding.LoyaltyProgramBinding2(view);
            }
            throw new IllegalArgumentException("The tag for loyalty_prize_details is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.title_list) {
            if ("layout/title_list_0".equals(tag)) {
                return new app.databinding.TitleListBinding(view);
            }
            throw new IllegalArgumentException("The tag for title_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.bank_offers) {
            if ("layout/bank_offers_0".equals(tag)) {
                // bank_offers gives BankOfferSectionBinding. cell_bank_offer, three branches
                // further down, gives OfferCornerLabelBinding.
                return new app.databinding.BankOfferSectionBinding(view);
            }
            throw new IllegalArgumentException("The tag for bank_offers is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_image3) {
            if ("layout/product_image3_0".equals(tag)) {
                return new app.databinding.ProductImageBinding3(view);
            }
            throw new IllegalArgumentException("The tag for product_image3 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.lottie_list) {
            if ("layout/lottie_list_0".equals(tag)) {
                return new app.databinding.LottieListBinding2(view);
            }
            throw new IllegalArgumentException("The tag for lottie_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cell_bank_offer) {
            if ("layout/cell_bank_offer_0".equals(tag)) {
                return new app.databinding.OfferCornerLabelBinding(view);
            }
            throw new IllegalArgumentException("The tag for cell_bank_offer is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.loyalty_program_fragment) {
            if ("layout/loyalty_program_fragment_0".equals(tag)) {
                // loyalty_program_fragment and loyalty_prize_item give
                // LoyaltyProgramFragmentBinding and LoyaltyPrizeItemBinding.
                // product_loyalty_prize, in the product group, gives yet another class,
                // LoyaltyPrizeBinding.
                return new app.databinding.LoyaltyProgramFragmentBinding(view);
            }
            throw new IllegalArgumentException("The tag for loyalty_program_fragment is invalid. Received: " + tag);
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
        // The notifications screen and its rows.
        else if (layoutId == R.layout.notifications_page) {
            if ("layout/notifications_page_0".equals(tag)) {
                // notifications_page builds common.NotificationsBinding, a class from the common
                // package rather than app.databinding.
                return new common.NotificationsBinding(view);
            }
            throw new IllegalArgumentException("The tag for notifications_page is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.notification_item) {
            if ("layout/notification_item_0".equals(tag)) {
                return new app.databinding.NotificationItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.wallet_movement) {
            if ("layout/wallet_movement_0".equals(tag)) {
                // wallet_movement gives databinding.WalletItemBinding, while the wallet layout,
                // two branches down, gives the imported WalletBinding from app.databinding.
                return new databinding.WalletItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for wallet_movement is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.attachment_item) {
            if ("layout/attachment_item_0".equals(tag)) {
                // attachment_item builds databinding.AttachmentItemBinding, the binding that
                // AttachmentViewHolder holds for ContentAdapter's list. Its root must carry the
                // tag layout/attachment_item_0.
                return new databinding.AttachmentItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for attachment_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.wallet) {
            if ("layout/wallet_0".equals(tag)) {
                return new WalletBinding(view);
            }
            throw new IllegalArgumentException("The tag for wallet is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.filters_sort) {
            if ("layout/filters_sort_0".equals(tag)) {
                return new FiltersSortBinding(view);
            }
            throw new IllegalArgumentException("The tag for filters_sort is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.map_location) {
            if ("layout/map_location_0".equals(tag)) {
                return new MapLocationSheetBinding(view);
            }
            throw new IllegalArgumentException("The tag for map_location is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.arrange_sort) {
            if ("layout/arrange_sort_0".equals(tag)) {
                // arrange_sort gives ArrangeSortBindingImpl, built from the root alone, and needs
                // the tag layout/arrange_sort_0.
                return new ArrangeSortBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for arrange_sort is invalid. Received: " + tag);
        }
        // The products screen's sheets (filters, sort, notify me) and the filter rows.
        else if (layoutId == R.layout.fragment_filters) {
            if ("layout/fragment_filters_0".equals(tag)) {
                // fragment_filters, filter_name and filter_values give FragmentFiltersBinding,
                // FilterNameBinding and FilterValuesBinding. Each is checked against its own tag,
                // so a filter row's root cannot stand in for the sheet's root.
                return new FragmentFiltersBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.filter_name) {
            if ("layout/filter_name_0".equals(tag)) {
                return new FilterNameBinding(view);
            }
            throw new IllegalArgumentException("The tag for filter_name is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.filter_values) {
            if ("layout/filter_values_0".equals(tag)) {
                return new FilterValuesBinding(view);
            }
            throw new IllegalArgumentException("The tag for filter_values is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.edit_text_form) {
            if ("layout/edit_text_form_0".equals(tag)) {
                return new EditTextFormBinding(view);
            }
            throw new IllegalArgumentException("The tag for edit_text_form is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.rating_stars) {
            if ("layout/rating_stars_0".equals(tag)) {
                return new RatingStarsBinding(view);
            }
            throw new IllegalArgumentException("The tag for rating_stars is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.radio_group) {
            if ("layout/radio_group_0".equals(tag)) {
                return new RadioGroupBinding(view);
            }
            throw new IllegalArgumentException("The tag for radio_group is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.contact_form) {
            if ("layout/contact_form_0".equals(tag)) {
                // contact_form gives ContactFormBindingImpl. contact_form2, a few branches down,
                // gives ContactFormBinding3; the number in the class name does not follow the
                // layout's number.
                return new ContactFormBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for contact_form is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_sku) {
            // From here on, some branches are written on a single line. They behave the same as
            // the braced ones: they return when the tag matches and throw otherwise.
            if ("layout/product_sku_0".equals(tag)) return new app.databinding.ProductSkuBinding(view);
            throw new IllegalArgumentException("The tag for product_sku is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.card_map) {
            if ("layout/card_map_0".equals(tag)) return new app.databinding.CardMapBindingImpl(view);
            throw new IllegalArgumentException("The tag for card_map is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.contact_form2) {
            if ("layout/contact_form2_0".equals(tag)) return new app.databinding.ContactFormBinding3(view);
            throw new IllegalArgumentException("The tag for contact_form2 is invalid. Received: " + tag);
        }
        // The product page: its rows, toolbar and sheets.
        else if (layoutId == R.layout.option_section) {
            if ("layout/option_section_0".equals(tag)) {
                // option_section and quantity_item give OptionSectionBinding and
                // QuantityItemBindingImpl, both built from the root alone.
                return new app.databinding.OptionSectionBinding(view);
            }
            throw new IllegalArgumentException("The tag for option_section is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.quantity_item) {
            if ("layout/quantity_item_0".equals(tag)) {
                return new app.databinding.QuantityItemBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for quantity_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_details8) {
            if ("layout/product_details8_0".equals(tag)) {
                // product_details8, product_details4 and product_details5 each have their own id
                // and tag. For example, a product_details4 root passed with
                // R.layout.product_details8 throws, and the message reads: The tag for
                // product_details8 is invalid. Received: layout/product_details4_0.
                return new app.databinding.ProductDetailsBinding8(view);
            }
            throw new IllegalArgumentException("The tag for product_details8 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_header_default) {
            if ("layout/product_header_default_0".equals(tag)) {
                return new app.databinding.ProductHeaderDefaultBinding(view);
            }
            throw new IllegalArgumentException("The tag for product_header_default is invalid. Received: " + tag);
        }
        // the product page's other designs: the new design's header and details, the digital cards' header
        else if (layoutId == R.layout.product_details4) {
            if ("layout/product_details4_0".equals(tag)) return new app.databinding.ProductDetailsBinding4(view);
            throw new IllegalArgumentException("The tag for product_details4 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_details5) {
            if ("layout/product_details5_0".equals(tag)) return new app.databinding.ProductDetailsBinding5(view);
            throw new IllegalArgumentException("The tag for product_details5 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_specs) {
            if ("layout/product_specs_0".equals(tag)) return new app.databinding.ProductSpecsBinding(view);
            throw new IllegalArgumentException("The tag for product_specs is invalid. Received: " + tag);
        }
        // the other offers' row: an offer, an offer's header alone, the row
        else if (layoutId == R.layout.offer_list) {
            if ("layout/offer_list_0".equals(tag)) return new app.databinding.OfferListBinding(view);
            throw new IllegalArgumentException("The tag for offer_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.offer_header_item) {
            if ("layout/offer_header_item_0".equals(tag)) return new app.databinding.OfferHeaderItemBinding(view);
            throw new IllegalArgumentException("The tag for offer_header_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.related_products) {
            if ("layout/related_products_0".equals(tag)) return new app.databinding.RelatedProductsBinding(view);
            throw new IllegalArgumentException("The tag for related_products is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.brand_row) {
            if ("layout/brand_row_0".equals(tag)) {
                // brand_row gives app.databinding.BrandBinding; the class name drops the row part
                // of the layout name.
                return new app.databinding.BrandBinding(view);
            }
            throw new IllegalArgumentException("The tag for brand_row is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.consisted_products) {
            if ("layout/consisted_products_0".equals(tag)) {
                return new app.databinding.ConsistedProductsBinding(view);
            }
            throw new IllegalArgumentException("The tag for consisted_products is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.products_list) {
            if ("layout/products_list_0".equals(tag)) {
                return new app.databinding.ProductsListBinding(view);
            }
            throw new IllegalArgumentException("The tag for products_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_details_toolbar) {
            if ("layout/product_details_toolbar_0".equals(tag)) {
                // product_details_toolbar and toolbar_product_details are two layouts whose names
                // hold the same words in a different order. The first gives
                // ProductDetailsToolbarBinding and the second gives ProductToolbarBinding, and
                // each one rejects a tag naming the other.
                return new app.databinding.ProductDetailsToolbarBinding(view);
            }
            throw new IllegalArgumentException("The tag for product_details_toolbar is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.toolbar_product_details) {
            if ("layout/toolbar_product_details_0".equals(tag)) {
                return new app.databinding.ProductToolbarBinding(view);
            }
            throw new IllegalArgumentException("The tag for toolbar_product_details is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.tabbed_pager) {
            if ("layout/tabbed_pager_0".equals(tag)) {
                // tabbed_pager gives the constructor null and the root, followed by svClose,
                // tabLayout, linearLayout, titleText and viewPager, in that order.
                return new app.databinding.TabbedPagerBinding(null, view, view.findViewById(R.id.svClose), view.findViewById(R.id.tabLayout),
                        view.findViewById(R.id.linearLayout), view.findViewById(R.id.titleText), view.findViewById(R.id.viewPager));
            }
            throw new IllegalArgumentException("The tag for tabbed_pager is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.web_view) {
            if ("layout/web_view_0".equals(tag)) {
                // web_view builds app.databinding.WebViewBinding with its webView child.
                // web_content, further down, builds WebViewBinding4 from the root alone, so the
                // two web layouts are not interchangeable.
                return new app.databinding.WebViewBinding(null, view, view.findViewById(R.id.webView));
            }
            throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.table_info) {
            if ("layout/table_info_0".equals(tag)) {
                // table_info looks up icons, tableLayout, linearLayout and textView. icons is the
                // same id name that the icons layout's branch uses, but here it is found inside
                // the table_info root.
                return new app.databinding.TableInfoBinding(null, view, view.findViewById(R.id.icons), view.findViewById(R.id.tableLayout),
                        view.findViewById(R.id.linearLayout), view.findViewById(R.id.textView));
            }
            throw new IllegalArgumentException("The tag for table_info is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.fragment_more_product_details_web_sheet) {
            if ("layout/fragment_more_product_details_web_sheet_0".equals(tag)) {
                // fragment_more_product_details_web_sheet gives
                // FragmentMoreProductDetailsWebSheetBinding, and its tag must spell out that whole
                // layout name plus _0.
                return new app.databinding.FragmentMoreProductDetailsWebSheetBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_more_product_details_web_sheet is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_group) {
            if ("layout/product_group_0".equals(tag)) {
                return new app.databinding.ProductGroupBinding(view);
            }
            throw new IllegalArgumentException("The tag for product_group is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.image_slider_zoom) {
            if ("layout/image_slider_zoom_0".equals(tag)) {
                return new databinding.ImageSliderZoomBinding(view);
            }
            throw new IllegalArgumentException("The tag for image_slider_zoom is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.sheet_container) {
            if ("layout/sheet_container_0".equals(tag)) {
                // sheet_container gives SheetContainerBinding, built from the root alone.
                return new app.databinding.SheetContainerBinding(view);
            }
            throw new IllegalArgumentException("The tag for sheet_container is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.web_content) {
            if ("layout/web_content_0".equals(tag)) {
                return new app.databinding.WebViewBinding4(view);
            }
            throw new IllegalArgumentException("The tag for web_content is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_total_horizontal) {
            if ("layout/cart_total_horizontal_0".equals(tag)) {
                // cart_total_horizontal builds bindings.CartTotalHorizontalBinding through its
                // one-argument constructor, which looks up tvTotal, btnAddCart, btnNotifyMe and
                // tvOptionsRanOut on this root. CartTotalHorizontalBinding.inflate reaches this
                // branch through DataBindingUtil.inflate, so the layout's root tag must stay
                // layout/cart_total_horizontal_0 for that inflate to work.
                return new bindings.CartTotalHorizontalBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_total_horizontal is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_options_sheet) {
            if ("layout/product_options_sheet_0".equals(tag)) {
                // product_options_sheet gives app.databinding.ProductOptionsBinding; the class
                // name drops the sheet part of the layout name.
                return new app.databinding.ProductOptionsBinding(view);
            }
            throw new IllegalArgumentException("The tag for product_options_sheet is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.date_input) {
            if ("layout/date_input_0".equals(tag)) {
                // The three input layouts pass their children in different orders. date_input
                // passes dateView, rootLayout, textLabel; time_input passes rootLayout, timeView,
                // textLabel; date_time_input passes dateTimeInput, rootLayout, titleText. Each
                // order is the one that binding's constructor takes, so when copying one branch to
                // make another, check the argument order, not just the id names.
                return new app.databinding.DateInputBinding2(null, view, view.findViewById(R.id.dateView), view.findViewById(R.id.rootLayout), view.findViewById(R.id.textLabel));
            }
            throw new IllegalArgumentException("The tag for date_input is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.time_input) {
            if ("layout/time_input_0".equals(tag)) {
                return new app.databinding.TimeInputBinding2(null, view, view.findViewById(R.id.rootLayout), view.findViewById(R.id.timeView), view.findViewById(R.id.textLabel));
            }
            throw new IllegalArgumentException("The tag for time_input is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.date_time_input) {
            if ("layout/date_time_input_0".equals(tag)) {
                return new app.databinding.DateTimeInputBinding(null, view, view.findViewById(R.id.dateTimeInput), view.findViewById(R.id.rootLayout), view.findViewById(R.id.titleText));
            }
            throw new IllegalArgumentException("The tag for date_time_input is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.color_picker_item) {
            if ("layout/color_picker_item_0".equals(tag)) {
                return new app.databinding.ColorPickerItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for color_picker_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.file_option) {
            if ("layout/file_option_0".equals(tag)) {
                // color_picker_item and file_option give ColorPickerItemBinding and
                // FileOptionBindingImpl, both from the root alone.
                return new app.databinding.FileOptionBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for file_option is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.color_picker_dialog) {
            if ("layout/color_picker_dialog_0".equals(tag)) {
                // color_picker_dialog passes eleven children by id in a fixed order, from
                // paramAlphaSlideBar to paramElmerioTextView. A missing id passes null to the
                // constructor.
                return new app.databinding.ColorPickerDialogBinding(null, view, view.findViewById(R.id.paramAlphaSlideBar), view.findViewById(R.id.paramAlphaTileView),
                        view.findViewById(R.id.paramBrightnessSlideBar), view.findViewById(R.id.paramElmerioButtonView), view.findViewById(R.id.paramColorPickerView),
                        view.findViewById(R.id.paramElmerioEditText), view.findViewById(R.id.paramElmerioIcons1), view.findViewById(R.id.paramElmerioIcons2),
                        view.findViewById(R.id.paramConstraintLayout1), view.findViewById(R.id.paramConstraintLayout2), view.findViewById(R.id.paramElmerioTextView));
            }
            throw new IllegalArgumentException("The tag for color_picker_dialog is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.onboarding) {
            if ("layout/onboarding_0".equals(tag)) {
                // onboarding, home_page and search_toolbar give OnboardingBinding, HomePageBinding
                // and StoreSearchBinding. search_toolbar's binding takes its name from the store
                // search, not from the layout.
                return new OnboardingBinding(view);
            }
            throw new IllegalArgumentException("The tag for onboarding is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.home_page) {
            if ("layout/home_page_0".equals(tag)) {
                return new HomePageBinding(view);
            }
            throw new IllegalArgumentException("The tag for home_page is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.search_toolbar) {
            if ("layout/search_toolbar_0".equals(tag)) {
                return new StoreSearchBinding(view);
            }
            throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.scopes_sheet) {
            if ("layout/scopes_sheet_0".equals(tag)) {
                // scopes_sheet gives FormBindingImpl, so a caller inflating scopes_sheet must cast
                // to that class, not to a name taken from the layout.
                return new FormBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for scopes_sheet is invalid. Received: " + tag);
        }
        // the small bindings that no screen uses yet
        else if (layoutId == R.layout.home_header) {
            if ("layout/home_header_0".equals(tag)) {
                // HomeHeaderBinding takes the root plus two more arguments, which this branch
                // passes as 0 and null.
                return new HomeHeaderBinding(view, 0, null);
            }
            throw new IllegalArgumentException("The tag for home_header is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.detail_card) {
            if ("layout/detail_card_0".equals(tag)) {
                return new DetailCardBinding(view);
            }
            throw new IllegalArgumentException("The tag for detail_card is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.image_url) {
            if ("layout/image_url_0".equals(tag)) {
                return new ImageUrlBinding(view);
            }
            throw new IllegalArgumentException("The tag for image_url is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.loading_state) {
            if ("layout/loading_state_0".equals(tag)) {
                // loading_state, notify_availability, progress_bar_row and refresh_list each build
                // their imported binding from the root alone.
                return new LoadingStateBinding(view);
            }
            throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.notify_availability) {
            if ("layout/notify_availability_0".equals(tag)) {
                return new NotifyAvailabilityBinding(view);
            }
            throw new IllegalArgumentException("The tag for notify_availability is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.progress_bar_row) {
            if ("layout/progress_bar_row_0".equals(tag)) {
                return new ProgressBarRowBinding(view);
            }
            throw new IllegalArgumentException("The tag for progress_bar_row is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.refresh_list) {
            if ("layout/refresh_list_0".equals(tag)) {
                return new RefreshListBinding(view);
            }
            throw new IllegalArgumentException("The tag for refresh_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.simple_text) {
            if ("layout/simple_text_0".equals(tag)) {
                return new SimpleTextBinding(view);
            }
            throw new IllegalArgumentException("The tag for simple_text is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.list_item2) {
            // list_item2 passes bindingComponent and the itemsList and emptyTitle children to
            // ListItemBinding2. list_item, in the addresses group, builds a different class,
            // ListItemBinding, with only its container child.
            if ("layout/list_item2_0".equals(tag)) return new app.databinding.ListItemBinding2(bindingComponent, view, view.findViewById(R.id.itemsList), view.findViewById(R.id.emptyTitle));
            throw new IllegalArgumentException("The tag for list_item2 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.slider_indicator) {
            if ("layout/slider_indicator_0".equals(tag)) {
                return new SliderIndicatorBinding(view);
            }
            throw new IllegalArgumentException("The tag for slider_indicator is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.tabs) {
            if ("layout/tabs_0".equals(tag)) {
                return new TabsBinding(view);
            }
            throw new IllegalArgumentException("The tag for tabs is invalid. Received: " + tag);
        }
        // sign-in
        else if (layoutId == R.layout.login2) {
            if ("layout/login2_0".equals(tag)) {
                // login2 gives LoginBinding2; the number in the layout name moves to the end of
                // the class name.
                return new LoginBinding2(view);
            }
            throw new IllegalArgumentException("The tag for login2 is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.phone_number_input) {
            if ("layout/phone_number_input_0".equals(tag)) {
                // phone_number_input gives EditTextRowBinding. The type a caller casts to comes
                // from this line, not from the layout's name.
                return new EditTextRowBinding(view);
            }
            throw new IllegalArgumentException("The tag for phone_number_input is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.pin_verification) {
            if ("layout/pin_verification_0".equals(tag)) {
                return new PinVerificationBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for pin_verification is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.register_new_user) {
            if ("layout/register_new_user_0".equals(tag)) {
                return new RegisterNewUserBinding(view);
            }
            throw new IllegalArgumentException("The tag for register_new_user is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.signup_success) {
            if ("layout/signup_success_0".equals(tag)) {
                return new SignupSuccessBinding(view);
            }
            throw new IllegalArgumentException("The tag for signup_success is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.login_by_social) {
            if ("layout/login_by_social_0".equals(tag)) {
                return new LoginBySocialBinding(view);
            }
            throw new IllegalArgumentException("The tag for login_by_social is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.host_login) {
            if ("layout/host_login_0".equals(tag)) {
                return new HostLoginBinding(view);
            }
            throw new IllegalArgumentException("The tag for host_login is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.host_login_sheet) {
            if ("layout/host_login_sheet_0".equals(tag)) {
                // host_login_sheet builds sheetbindings.HostLoginSheetBinding, from its own
                // package, while host_login just above builds HostLoginBinding. The sheet and the
                // screen each need their own tag.
                return new sheetbindings.HostLoginSheetBinding(view);
            }
            throw new IllegalArgumentException("The tag for host_login_sheet is invalid. Received: " + tag);
        }
        // profile and settings
        else if (layoutId == R.layout.profile_edit) {
            if ("layout/profile_edit_0".equals(tag)) {
                // profile_edit, and delete_account below, go through a static bind on their
                // binding class instead of a constructor. This method returns bind's result as it
                // is.
                return app.databinding.ProfileBindingBase.bind(view);
            }
            throw new IllegalArgumentException("The tag for profile_edit is invalid. Received: " + tag);
        }
        // the store shell's mobile-number sheet
        else if (layoutId == R.layout.phone_verification) {
            if ("layout/phone_verification_0".equals(tag)) {
                // phone_verification and payment_disable give PhoneVerificationBinding and
                // PaymentDisableBinding, each built from the root alone.
                return new app.databinding.PhoneVerificationBinding(view);
            }
            throw new IllegalArgumentException("The tag for phone_verification is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.payment_disable) {
            if ("layout/payment_disable_0".equals(tag)) {
                return new app.databinding.PaymentDisableBinding(view);
            }
            throw new IllegalArgumentException("The tag for payment_disable is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.delete_account) {
            if ("layout/delete_account_0".equals(tag)) {
                return app.databinding.AbstractDeleteAccountBinding.bind(view);
            }
            throw new IllegalArgumentException("The tag for delete_account is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.gender_selection) {
            if ("layout/gender_selection_0".equals(tag)) {
                // gender_selection and button_group give GenderSelectionBinding and
                // ButtonGroupBinding; each needs its own tag.
                return new app.databinding.GenderSelectionBinding(view);
            }
            throw new IllegalArgumentException("The tag for gender_selection is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.button_group) {
            if ("layout/button_group_0".equals(tag)) {
                return new app.databinding.ButtonGroupBinding(view);
            }
            throw new IllegalArgumentException("The tag for button_group is invalid. Received: " + tag);
        }
        // end of profile and settings
        // The cart: its screen, rows, total bar and sheets, and the payment sheet.
        else if (layoutId == R.layout.cart_list) {
            if ("layout/cart_list_0".equals(tag)) {
                // cart_list gives CartListBindingImpl, the binding for the cart screen's list
                // layout.
                return new app.databinding.CartListBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for cart_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_product) {
            if ("layout/cart_product_0".equals(tag)) {
                return new app.databinding.CartProductBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_product is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_coupon) {
            if ("layout/cart_coupon_0".equals(tag)) {
                // In the cart group, several class names differ from their layout names:
                // cart_coupon gives AddressFormBinding, cart_loyalty gives OrderEmptyStateBinding
                // and cart_totals gives OrderTotalsBinding. A cart row that casts the result must
                // use these types.
                return new app.databinding.AddressFormBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_coupon is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_loyalty) {
            if ("layout/cart_loyalty_0".equals(tag)) {
                return new app.databinding.OrderEmptyStateBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_loyalty is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_header) {
            if ("layout/cart_header_0".equals(tag)) {
                return new app.databinding.CartHeaderBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_header is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_sold_out_alert) {
            if ("layout/cart_sold_out_alert_0".equals(tag)) {
                return new app.databinding.CartSoldOutAlertBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_sold_out_alert is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_offer_summary) {
            if ("layout/cart_offer_summary_0".equals(tag)) {
                return new app.databinding.CartOfferSummaryBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_offer_summary is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_total_view) {
            if ("layout/cart_total_view_0".equals(tag)) {
                // cart_total_view builds CartTotalViewBinding, which is a different class from the
                // cart_total_horizontal binding above. Each of the two total layouts needs its own
                // tag.
                return new app.databinding.CartTotalViewBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_total_view is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.cart_totals) {
            if ("layout/cart_totals_0".equals(tag)) {
                return new app.databinding.OrderTotalsBinding(view);
            }
            throw new IllegalArgumentException("The tag for cart_totals is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.delete_cart_product) {
            if ("layout/delete_cart_product_0".equals(tag)) {
                return new app.databinding.DeleteCartProductBinding(view);
            }
            throw new IllegalArgumentException("The tag for delete_cart_product is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.write_note) {
            if ("layout/write_note_0".equals(tag)) {
                // write_note, special_price and special_price_success build WriteNoteBinding,
                // SpecialPriceBinding and SpecialPriceSuccessBinding from the root alone.
                return new app.databinding.WriteNoteBinding(view);
            }
            throw new IllegalArgumentException("The tag for write_note is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.special_price) {
            if ("layout/special_price_0".equals(tag)) {
                return new app.databinding.SpecialPriceBinding(view);
            }
            throw new IllegalArgumentException("The tag for special_price is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.special_price_success) {
            if ("layout/special_price_success_0".equals(tag)) {
                return new app.databinding.SpecialPriceSuccessBinding(view);
            }
            throw new IllegalArgumentException("The tag for special_price_success is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.button_input) {
            if ("layout/button_input_0".equals(tag)) {
                // button_input gives ButtonInputBindingImpl, built from the root alone.
                return new app.databinding.ButtonInputBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for button_input is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.image_text) {
            if ("layout/image_text_0".equals(tag)) {
                // image_text casts the root itself to ConstraintLayout and passes it among the
                // children, after cardFrame and imageView. If the layout's root stops being a
                // ConstraintLayout, this branch throws ClassCastException even when the tag is
                // correct.
                return new app.databinding.ImageTextBinding(null, view, view.findViewById(R.id.cardFrame), view.findViewById(R.id.imageView),
                        (androidx.constraintlayout.widget.ConstraintLayout) view, view.findViewById(R.id.titleText), view.findViewById(R.id.iconText), view.findViewById(R.id.subtitleText));
            }
            throw new IllegalArgumentException("The tag for image_text is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.payment_sheet) {
            if ("layout/payment_sheet_0".equals(tag)) {
                return new app.databinding.PaymentSheetBinding(view);
            }
            throw new IllegalArgumentException("The tag for payment_sheet is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.special_offer) {
            if ("layout/special_offer_0".equals(tag)) {
                return new app.databinding.SpecialOfferBinding(view);
            }
            throw new IllegalArgumentException("The tag for special_offer is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.upload_images) {
            if ("layout/upload_images_0".equals(tag)) {
                return new app.databinding.UploadImagesBinding(view);
            }
            throw new IllegalArgumentException("The tag for upload_images is invalid. Received: " + tag);
        }
        // Search, wishlist and brands.
        else if (layoutId == R.layout.search_brands) {
            if ("layout/search_brands_0".equals(tag)) {
                // empty_list and list_empty, near the top, are two different layouts with
                // different bindings: EmptyListBinding and ListEmptyBinding. Swapping their ids or
                // tags throws IllegalArgumentException.
                return new SearchBrandsBinding(view);
            }
            throw new IllegalArgumentException("The tag for search_brands is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.empty_list) {
            if ("layout/empty_list_0".equals(tag)) {
                return new EmptyListBinding(view);
            }
            throw new IllegalArgumentException("The tag for empty_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.store_list) {
            if ("layout/store_list_0".equals(tag)) {
                return new StoreListBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for store_list is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.alert_delete_search) {
            if ("layout/alert_delete_search_0".equals(tag)) {
                return new AlertDeleteSearchBinding(view);
            }
            throw new IllegalArgumentException("The tag for alert_delete_search is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.fragment_empty_state_layout) {
            if ("layout/fragment_empty_state_layout_0".equals(tag)) {
                return new FragmentEmptyStateLayoutBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_empty_state_layout is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.search_bar2) {
            if ("layout/search_bar2_0".equals(tag)) {
                return new SearchBarBinding2(view);
            }
            throw new IllegalArgumentException("The tag for search_bar2 is invalid. Received: " + tag);
        }
        // pages and QR codes
        else if (layoutId == R.layout.qr_code) {
            if ("layout/qr_code_0".equals(tag)) {
                // qr_code and app_preview_qr_code give QrCodeBinding and AppPreviewQrCodeBinding,
                // each built from the root alone.
                return new app.databinding.QrCodeBinding(view);
            }
            throw new IllegalArgumentException("The tag for qr_code is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.app_preview_qr_code) {
            if ("layout/app_preview_qr_code_0".equals(tag)) {
                return new app.databinding.AppPreviewQrCodeBinding(view);
            }
            throw new IllegalArgumentException("The tag for app_preview_qr_code is invalid. Received: " + tag);
        }
        // blogs
        else if (layoutId == R.layout.blogs) {
            if ("layout/blogs_0".equals(tag)) {
                // blogs and blog_article give BlogsBinding and BlogArticleBinding, both from the
                // root alone.
                return new app.databinding.BlogsBinding(view);
            }
            throw new IllegalArgumentException("The tag for blogs is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.blog_article) {
            if ("layout/blog_article_0".equals(tag)) {
                return new app.databinding.BlogArticleBinding(view);
            }
            throw new IllegalArgumentException("The tag for blog_article is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.blog_article_item) {
            if ("layout/blog_article_item_0".equals(tag)) {
                // blog_article_item builds ProductItemBinding. Its constructor starts with the
                // root, with no component argument, then takes container, ivArticleImage, tvName,
                // tvDescription, tvTiming and tvReadingTime, and ends with a literal null.
                return new app.databinding.ProductItemBinding(view, view.findViewById(R.id.container), view.findViewById(R.id.ivArticleImage),
                        view.findViewById(R.id.tvName), view.findViewById(R.id.tvDescription), view.findViewById(R.id.tvTiming), view.findViewById(R.id.tvReadingTime), null);
            }
            throw new IllegalArgumentException("The tag for blog_article_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.icon_text_item2) {
            if ("layout/icon_text_item2_0".equals(tag)) {
                // icon_text_item2 passes null, the root, and the children view, icon and title.
                // The id named view belongs to a child of the root, not to the root itself.
                return new app.databinding.IconTextItemBinding2(null, view, view.findViewById(R.id.view), view.findViewById(R.id.icon), view.findViewById(R.id.title));
            }
            throw new IllegalArgumentException("The tag for icon_text_item2 is invalid. Received: " + tag);
        }
        // end of blogs
        else if (layoutId == R.layout.page_info) {
            if ("layout/page_info_0".equals(tag)) {
                return new databinding.PageInfoBinding(view);
            }
            throw new IllegalArgumentException("The tag for page_info is invalid. Received: " + tag);
        }
        // end of pages and QR codes
        // Product comments and gifting.
        else if (layoutId == R.layout.send_comment_cell) {
            if ("layout/send_comment_cell_0".equals(tag)) {
                // send_comment_cell gives SendCommentBinding; the class name drops the cell part
                // of the layout name.
                return new app.databinding.SendCommentBinding(view);
            }
            throw new IllegalArgumentException("The tag for send_comment_cell is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.gifting_sheet) {
            // gifting_sheet passes bindingComponent on but no children, so GiftingBindingImpl gets
            // only the component and the root.
            if ("layout/gifting_sheet_0".equals(tag)) return new app.databinding.GiftingBindingImpl(bindingComponent, view);
            throw new IllegalArgumentException("The tag for gifting_sheet is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_loyalty_prize) {
            // product_loyalty_prize and icon_text2 give LoyaltyPrizeBinding and IconTextBinding2,
            // from the root alone.
            if ("layout/product_loyalty_prize_0".equals(tag)) return new app.databinding.LoyaltyPrizeBinding(view);
            throw new IllegalArgumentException("The tag for product_loyalty_prize is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.icon_text2) {
            if ("layout/icon_text2_0".equals(tag)) return new app.databinding.IconTextBinding2(view);
            throw new IllegalArgumentException("The tag for icon_text2 is invalid. Received: " + tag);
        }
        // Addresses and branches: the restaurant shell (list_item), the branches screen,
        // the address map and its name sheet.
        else if (layoutId == R.layout.list_item) {
            if ("layout/list_item_0".equals(tag)) return new app.databinding.ListItemBinding(bindingComponent, view, view.findViewById(R.id.container));
            throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.fragment_branches) {
            // fragment_branches gives DeliveryTypesBinding. The binding type for the branches
            // screen is set here, not by the layout name.
            if ("layout/fragment_branches_0".equals(tag)) return new app.databinding.DeliveryTypesBinding(view);
            throw new IllegalArgumentException("The tag for fragment_branches is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.add_address_map) {
            // add_address_map casts the root to ConstraintLayout, as image_text does, and its ids
            // use underscores: action_button and map_view. A root of another type throws
            // ClassCastException, and a renamed id passes null.
            if ("layout/add_address_map_0".equals(tag)) return new app.databinding.MapBinding2(bindingComponent, view,
                    view.findViewById(R.id.action_button), (androidx.constraintlayout.widget.ConstraintLayout) view, view.findViewById(R.id.map_view));
            throw new IllegalArgumentException("The tag for add_address_map is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.branch_details_sheet) {
            // branch_details_sheet, contact_restaurant_bottom_sheet and simple_input_field build
            // classes from the databinding package, each from the root alone.
            if ("layout/branch_details_sheet_0".equals(tag)) return new databinding.BranchDetailsSheetBinding(view);
            throw new IllegalArgumentException("The tag for branch_details_sheet is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.contact_restaurant_bottom_sheet) {
            if ("layout/contact_restaurant_bottom_sheet_0".equals(tag)) return new databinding.ContactRestaurantBottomSheetBinding(view);
            throw new IllegalArgumentException("The tag for contact_restaurant_bottom_sheet is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.simple_input_field) {
            if ("layout/simple_input_field_0".equals(tag)) return new databinding.SimpleInputFieldBinding(view);
            throw new IllegalArgumentException("The tag for simple_input_field is invalid. Received: " + tag);
        }
        else if (layoutId == R.layout.product_image2) {
            // product_image2 passes bindingComponent on, with imageView, actionView, priceView and
            // titleView. It is the last branch, so a new layout goes after it, before the return
            // below.
            if ("layout/product_image2_0".equals(tag)) return new app.databinding.ProductImageBinding2(bindingComponent, view,
                    view.findViewById(R.id.imageView), view.findViewById(R.id.actionView), view.findViewById(R.id.priceView), view.findViewById(R.id.titleView));
            throw new IllegalArgumentException("The tag for product_image2 is invalid. Received: " + tag);
        }
        // Reached only with a non-null tag whose layout id no branch matched. The caller gets
        // null, not an exception, and has to treat it as a layout this mapper does not bind.
        return null;
    }

    /**
     * The array form, used for a layout that inflates into several root views, returns null for
     * every input. Such layouts get no binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of the layouts has a merge root.
        return null;
    }
}
