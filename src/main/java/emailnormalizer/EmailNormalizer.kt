package emailnormalizer

import emailoptions.EmailOptions

/** The address as the account keeps it: trimmed, and in lower case unless the options say otherwise. */
fun String.normalizeEmail(options: EmailOptions): String = trim().let { if (options.allLowercase) it.lowercase() else it }
