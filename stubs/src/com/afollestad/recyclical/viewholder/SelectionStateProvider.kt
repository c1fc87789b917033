// Stand-in for recyclical's click receiver (com.afollestad.recyclical.viewholder): it gives a click
// handler the item of the clicked row.
package com.afollestad.recyclical.viewholder

class SelectionStateProvider<IT : Any>(val item: IT)
