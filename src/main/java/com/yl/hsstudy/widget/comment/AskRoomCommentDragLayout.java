/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.yl.hsstudy.widget.comment;

public class AskRoomCommentDragLayout {
}
