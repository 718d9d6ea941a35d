/*
 * Pages one products fragment per entry of items, passing each fragment its item, the allData
 * value stored under the same index, and that index.
 */
package app.restaurant.productsPager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment

class ProductsPagerAdapter(fragment: Fragment, val items: ArrayList<out Any>, val allData:HashMap<Int, Any>) : FragmentStateAdapter(fragment) {

	override fun getItemCount(): Int {
		return items.size
	}

	override fun createFragment(position: Int): Fragment {
		return ProductsListRestaurantFragment().apply {
			// allData is keyed by page index, so a missing key puts null under
			// arg_products_category.
			arguments = bundleOf("arg_object" to items[position], "arg_products_category" to allData[position],"arg_position" to position)
		}
	}

}
