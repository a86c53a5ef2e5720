package app.contract.viewmodel
