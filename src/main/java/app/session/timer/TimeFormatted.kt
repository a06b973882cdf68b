package app.session.timer

/**
 * Milliseconds as minutes and seconds, such as 1:05.
 */
fun Long.timeFormatted(): String = "%d:%02d".format(this / 60000, this / 1000 % 60)
