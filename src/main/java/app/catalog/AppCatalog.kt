/*
 * Serves the bundled list of promoted apps and games, split by offer type, from static caches
 * shared across the process. The first call to either getter parses the asset and fills the shared
 * full list, but it returns a newly filtered list without caching it. Later calls filter the
 * cached full list once per type and reuse that result. currentApp must be assigned before the
 * first load.
 */
package app.catalog

import android.content.Context
import com.ixvovo.appwall.offer.model.App
import com.ixvovo.appwall.offer.model.OfferType
import com.google.gson.Gson
import java.io.InputStreamReader

class AppCatalog {

    companion object {
        /**
         * Must be set before the first getter call, because reading an unset lateinit throws.
         * Entries whose appId matches it are dropped. Changing it after the first load has no
         * effect, because the filtered full list stays cached.
         */
        lateinit var currentApp:String
        private var allApps:ArrayList<App>?=null
        private var gameApps:ArrayList<App>?=null
        private var appApps:ArrayList<App>?=null
        fun getAppOffers(context: Context): ArrayList<App>{
            if(allApps==null){
                val appList=ArrayList<App>()
                for(app in loadApplications(context)){
                    if(app.type== OfferType.APP) appList.add(app)
                }
                return appList
            }

            // On the call that loaded the asset this cache was left null, so it is first filled
            // here, on the second call.
            if(appApps==null){
                appApps= allApps?.filter { it.type== OfferType.APP } as ArrayList<App>
            }

            return appApps!!
        }

        fun getGameOffers(context: Context): ArrayList<App>{
            if(allApps==null){
                val gameList=ArrayList<App>()
                for(app in loadApplications(context)){
                    if(app.type== OfferType.GAME) gameList.add(app)
                }
                return gameList
            }

            if(gameApps==null){
                gameApps= allApps?.filter { it.type== OfferType.GAME } as ArrayList<App>
            }

            return gameApps!!
        }

        // Reads the bundled catalog, leaving out the running app itself.
        private fun loadApplications(context: Context): ArrayList<App>{
            // Each call re-reads and re-parses the asset and replaces allApps.
            val inputStream= context.assets.open("applications.json")
            InputStreamReader(inputStream).use { reader ->
                allApps=Gson().fromJson(reader,Array<App>::class.java).toCollection(ArrayList()).filter { it.appId!= currentApp } as ArrayList<App>
            }
            return allApps!!
        }

    }

}
