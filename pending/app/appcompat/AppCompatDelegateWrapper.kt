/*
 * Forwards every overridden AppCompatDelegate call to the delegate given at construction and
 * returns its result unchanged, with three exceptions. c passes the delegate's context through
 * AppFlags.wrapContext. After the delegate handles n, the wrapper calls AppCompatDelegate.v with
 * the wrapped delegate and then AppCompatDelegate.a with itself. After the delegate handles o, the
 * wrapper calls v with itself. The delegate's own work therefore always runs before the wrapper's
 * extra steps.
 */
package app.appcompat

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import app.flags.AppFlags
import app.view.ActionMode
import app.view.ActionModeCallback

/**
 * AppCompatDelegate wrapper
 */
class AppCompatDelegateWrapper(superDelegate: AppCompatDelegate) : AppCompatDelegate() {

    /**
     * The wrapped instance that receives every forwarded call; it is public and mutable by
     * reference only, so the field itself is never reassigned.
     */
    @JvmField
    val delegate: AppCompatDelegate = superDelegate

    override fun A(view: View?, params: ViewGroup.LayoutParams?) {
        delegate.A(view, params)
    }

    override fun B(toolbar: Toolbar?) {
        delegate.B(toolbar)
    }

    override fun C(window: Int) {
        delegate.C(window)
    }

    override fun D(title: CharSequence?) {
        delegate.D(title)
    }

    override fun E(callback: ActionModeCallback): ActionMode? {
        return delegate.E(callback)
    }

    override fun b(view: View?, params: ViewGroup.LayoutParams?) {
        delegate.b(view, params)
    }

    override fun c(context: Context): Context {
        // This is the only override that changes a returned value: the delegate's context is
        // passed to AppFlags.wrapContext before it is returned.
        return AppFlags.wrapContext(delegate.c(context))
    }

    override fun d(id: Int): View? {
        return delegate.d(id)
    }

    override fun f(): StyleConfig? {
        return delegate.f()
    }

    override fun g(): Int {
        return delegate.g()
    }

    override fun h(): MenuInflater? {
        return delegate.h()
    }

    override fun i(): AnalyticsEvents? {
        return delegate.i()
    }

    override fun j() {
        delegate.j()
    }

    override fun k() {
        delegate.k()
    }

    override fun m(config: Configuration?) {
        delegate.m(config)
    }

    override fun n(state: Bundle?) {
        delegate.n(state)

        // Register this wrapper in place of the wrapped delegate
        synchronized(AppCompatDelegate.k) {
            // The lock on AppCompatDelegate.k covers only this v call; the a call below runs
            // outside it.
            AppCompatDelegate.v(delegate)
        }
        AppCompatDelegate.a(this)
    }

    override fun o() {
        // The delegate finishes o before v is called with this wrapper under the same lock used in
        // n.
        delegate.o()

        synchronized(AppCompatDelegate.k) {
            AppCompatDelegate.v(this)
        }
    }

    override fun p(state: Bundle?) {
        delegate.p(state)
    }

    override fun q() {
        delegate.q()
    }

    override fun s(content: Bundle?) {
        delegate.s(content)
    }

    override fun t() {
        delegate.t()
    }

    override fun u() {
        delegate.u()
    }

    override fun w(featureId: Int): Boolean {
        return delegate.w(featureId)
    }

    override fun x(id: Int) {
        delegate.x(id)
    }

    override fun z(state: View?) {
        delegate.z(state)
    }
}
