package cart

import android.content.Context

/** What a cart change reports back to, in the given context. */
class CartCallback(val context: Context)
