package com.belnevio.sse.datacollection.sources

enum class DataSources { FRIDA, ROOT, GPS, ACCELEROMETER, MALWARE, ACTIVITY_SERVICE, ACCOUNTS }
