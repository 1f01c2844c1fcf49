/*
 * Wraps a suspend block as a coroutine body, handing it the running scope together with the
 * ViewStub and view fixed at construction.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import kotlinx.coroutines.CoroutineScope

class ViewStubInflateCoroutine(private val inflateBlock:suspend (CoroutineScope,ViewStub,View)->Unit,private val viewStub:ViewStub,private val inflatedView: View) : suspend (CoroutineScope) -> Unit {

    suspend fun inflate(scope:CoroutineScope) = inflateBlock(scope,viewStub,inflatedView)

    override suspend fun invoke(scope: CoroutineScope) = inflate(scope)

}
