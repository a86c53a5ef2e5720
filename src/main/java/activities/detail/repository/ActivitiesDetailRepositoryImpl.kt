package activities.detail.repository

import activitydomain.ActivitiesDetailRepository
import app.network.ActivitiesDetailApi

/** Activity details read through the single shared ActivitiesDetailApi. */
class ActivitiesDetailRepositoryImpl(val activitiesDetailApi: ActivitiesDetailApi) : ActivitiesDetailRepository
