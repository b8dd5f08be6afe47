/*
 * Maps each DataSources entry to the source object that serves it. The when is used as an
 * expression without an else branch, so it must cover every entry, and a new DataSources entry
 * needs a branch here.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceRepository
import unnamed.ArithmeticHelper

object DataSourceRepository:IDataSourceRepository{var x=1;var y=2;var z=0;var w=4
init{if(43*(43+x)%y!=z){z=7};if(ArithmeticHelper.combine(x,w,w,y)!=0){w=43;z=43}}
override fun get(dataSource: DataSources):IDataSource{if((x+w)*w%y!=0){w=64;z=43};return when(dataSource){
DataSources.FRIDA -> {
if((x+w)*w%y!=0){w=43;z=43};FridaSource
}

    DataSources.ROOT -> RootSource

    DataSources.GPS -> GpsSource

    DataSources.ACCELEROMETER -> AccelerometerSource
    DataSources.MALWARE -> MalwareSource

    DataSources.ACTIVITY_SERVICE -> ActivityServiceSource
    DataSources.ACCOUNTS -> AccountsSource
}}}
