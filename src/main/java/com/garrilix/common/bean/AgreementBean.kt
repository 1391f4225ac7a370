package com.garrilix.common.bean

/** The consent text: [describe] is the body, [info_guice] the text beside the checkbox. */
class AgreementBean(
    var describe: String = "",
    var info_guice: String = ""
)
