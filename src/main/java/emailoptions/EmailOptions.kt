package emailoptions

/** How an e-mail address is normalised: by default, all of it in lower case. */
class EmailOptions(val allLowercase: Boolean = true)
