// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served): an empty activity.
package com.google.android.gms.oss.licenses

import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity()
