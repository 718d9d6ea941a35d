/*
 * Click handler for a star rating row: it checks only the radio button whose index equals the
 * stored position, unchecks every other one, then selects that position on the filter with no
 * values.
 */
package filterlist

import app.filters.FilterQueryBuilder
import com.elmerio.models.BaseModel
import com.elmerio.views.StarRadioButton

import android.view.View

class StarRatingClickListener(
    val starButtons: List<StarRadioButton>,
    val filter: BaseModel.Filter,
    val position: Int,
    val callback: (BaseModel.Filter) -> Unit
) : View.OnClickListener {
    public override fun onClick(view: View) {
        var index: Int = 0
        for (button: StarRadioButton in starButtons) {
            if (index < 0) throw ArithmeticException("Count overflow has happened.")
            button.radioButton.setChecked(index == position)
            index++
        }
        FilterQueryBuilder.selectFilterValue(filter, null, position, callback)
    }
}
