package com.evtetec.widget.expandabletext

/*
  * Indicates the text state for viewing
  * */
sealed class ExpandableTextState {
  /*
  * No limited in line count
  * */
  object Expanded : ExpandableTextState()
  /*
  * Limited in line count.
  * */
  object Collapsed : ExpandableTextState()
}
